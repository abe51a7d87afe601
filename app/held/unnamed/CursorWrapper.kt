/*
 * Wraps an Android Cursor as a ResultCursor, turning NULL columns into Kotlin null.
 */
package unnamed

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.os.Build

class CursorWrapper(
    val cursor: Cursor,
    cursorSize: Long?
) : ResultCursor {

    init {
        // The window is resized only on API 28 and later, when a size was given and the cursor is
        // windowed; otherwise the default size stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && cursorSize != null && this.cursor is AbstractWindowedCursor) {
            CursorWindowCompat.setWindowSize(this.cursor, cursorSize)
        }
    }

    override fun next(): PagingResult<Boolean> {
        return PagingResult(cursor.moveToNext())
    }

    override fun getString(index: Int): String? {
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    override fun getBoolean(index: Int): Boolean? {
        // Only the stored value 1 reads as true, so 0, 2 or -1 all read as false.
        return if (cursor.isNull(index)) null else (cursor.getLong(index) == 1L)
    }

    override fun getLong(index: Int): Long? {
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }
}
