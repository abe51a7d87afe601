/*
 * Adapts a four-argument function object to SQLiteDatabase.CursorFactory, so SQLite asks the
 * delegate for every new cursor.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class CursorFactoryAdapter(
    private val delegate: QuadFunction,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? {
        // A null result passes through, but any non-Cursor result throws ClassCastException here.
        return delegate.applyQuad(database, driver, editTable, query) as Cursor?
    }
}
