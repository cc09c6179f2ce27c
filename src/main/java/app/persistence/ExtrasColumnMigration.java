/*
 * Adds a nullable extras blob column to transport contexts and moves the unique index onto it; the
 * new index is created before the old one is dropped.
 */
package app.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasColumnMigration implements SkipConfirmDialog.Migration {
    @Override
    public final void upgrade(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
