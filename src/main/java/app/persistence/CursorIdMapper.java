/*
 * Turns a query cursor into a Span made from the first row's leading long column and the value
 * given at construction. The cursor must hold at least one row.
 */
package app.persistence;

import android.database.Cursor;

import app.metrics.Span;

public final class CursorIdMapper implements TableQueries.CursorMapper {
    public final long value;

    public CursorIdMapper(long value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new Span(cursor.getLong(0), this.value);
    }
}
