/*
 * Provides database helpers: one removes FTS content-sync triggers, and the other runs a query
 * and, when asked, copies a cursor whose window can't hold every row.
 */
package unnamed

import android.database.AbstractWindowedCursor
import android.database.Cursor

internal object SqliteUtils {

    /**
     * Drops every trigger whose name starts with `room_fts_content_sync_`.
     */
    fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
        // Names are collected and the cursor is closed before any DROP runs, so sqlite_master
        // isn't changed while it is being read.
        val existingTriggers = mutableListOf<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                existingTriggers.add(cursor.getString(0))
            }
        }
        val triggerPrefix = "room_fts_content_sync_"
        for (trigger in existingTriggers) {
            if (trigger.startsWith(triggerPrefix)) {
                db.execSQL("DROP TRIGGER IF EXISTS $trigger")
            }
        }
    }

    /**
     * When maybeCopy is set and a windowed cursor's window holds fewer rows than its count, every
     * row is copied into a matrix cursor. For example, a count of 500 with a window of 200 rows
     * triggers the copy.
     */
    fun rawQuery(db: RoomDatabaseRef, sqLiteQuery: RoomSqlQuery, maybeCopy: Boolean): Cursor {
        var cursor = db.query(sqLiteQuery, null)
        if (maybeCopy) {
            if (cursor is AbstractWindowedCursor) {
                val count = cursor.count
                val numRows = if (cursor.hasWindow()) {
                    cursor.window.getNumRows()
                } else {
                    count
                }
                if (numRows < count) {
                    cursor = CursorHelper2.toMatrixCursor(cursor)
                }
            }
        }
        return cursor
    }
}
