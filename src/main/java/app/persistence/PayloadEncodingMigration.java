/*
 * Adds a nullable payload_encoding text column to events; existing rows hold null there.
 */
package app.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements SkipConfirmDialog.Migration {
    @Override
    public final void upgrade(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
