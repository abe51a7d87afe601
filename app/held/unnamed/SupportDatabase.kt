/*
 * Declares the database operations callers rely on: raw SQL, compiled statements, queries with
 * optional cancellation, and a begin, mark-successful, end transaction sequence. Close it through
 * Closeable.
 */
package unnamed

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SupportDatabase : Closeable {
    fun execSQL(sql: String)
    fun inTransaction(): Boolean
    fun isDbLockedByCurrentThread(): Boolean
    fun beginTransaction()
    fun compileStatement(sql: String): TimeoutPolicy
    fun endTransaction()
    fun setTransactionSuccessful()
    val isOpen: Boolean
    fun queryWithSignal(query: SupportQuery, signal: CancellationSignal?): Cursor
    fun disableWriteAheadLogging()
    fun query(query: SupportQuery): Cursor
}
