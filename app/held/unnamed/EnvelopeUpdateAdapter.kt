/*
 * Binds an EnvelopeData to an update of the envelope row with the same id, writing every column
 * and binding nullable fields as NULL when they are null.
 */
package unnamed

import com.liveramp.ats.model.EnvelopeData

class EnvelopeUpdateAdapter(
    database: RoomDatabase,
) : EntityUpdateAdapter<EnvelopeData>(database) {
    /**
     * OR ABORT stops the statement on a constraint violation.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `envelope` SET `userId` = ?,`envelope` = ?,`envelope24` = ?,`envelope25` = ?,`lastRefreshTime` = ?,`createdAt` = ?,`id` = ? WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        data: EnvelopeData,
    ) {
        data.userId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
        data.envelope?.let {
            statement.bindString(
                2,
                it
            )
        } ?: statement.bindNull(2)
        data.envelope24?.let {
            statement.bindString(
                3,
                it
            )
        } ?: statement.bindNull(3)
        data.envelope25?.let {
            statement.bindString(
                4,
                it
            )
        } ?: statement.bindNull(4)
        data.lastRefreshTime?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
        data.createdAt?.let { statement.bindLong(6, it) } ?: statement.bindNull(6)
        // The id fills both SET and WHERE, so the row with that id is matched and its key stays
        // the same. An id with no row updates nothing.
        statement.bindLong(7, data.id)
        statement.bindLong(8, data.id)
    }
}
