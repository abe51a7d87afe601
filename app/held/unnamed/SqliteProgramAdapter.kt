/*
 * Forwards each pbf binding call to the matching SQLiteProgram bind method with the same index,
 * and closes the program when close is called. SQLiteProgram bind indices start at 1.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteProgramAdapter(
    val program: SQLiteProgram,
) : pbf {
    final override fun J1(index: Int) {
        program.bindNull(index)
    }

    final override fun L(
        index: Int,
        value: Double,
    ) {
        program.bindDouble(index, value)
    }

    final override fun q1(
        index: Int,
        value: Long,
    ) {
        program.bindLong(index, value)
    }

    final override fun r(
        index: Int,
        value: String,
    ) {
        program.bindString(index, value)
    }

    final override fun w1(
        index: Int,
        value: ByteArray,
    ) {
        program.bindBlob(index, value)
    }

    /**
     * After this call the wrapped program is closed and should not be bound again.
     */
    final override fun close() {
        program.close()
    }
}
