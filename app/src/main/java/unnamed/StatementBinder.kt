/*
 * Closeable interface that binds null, double, long, string or byte-array values to a statement by
 * parameter index.
 */
package unnamed

import java.io.Closeable

interface StatementBinder : Closeable {
    fun bindNull(index: Int)

    fun bindDouble(
        index: Int,
        value: Double,
    )

    fun bindLong(
        index: Int,
        value: Long,
    )

    fun bindString(
        index: Int,
        value: String,
    )

    fun bindBlob(
        index: Int,
        value: ByteArray,
    )
}
