/*
 * Turns an EnvelopeData into the positional arguments of an insert-or-replace on the envelope
 * table, binding each nullable column as NULL when its field is null.
 */
package unnamed

import com.liveramp.ats.model.EnvelopeData

class EnvelopeInsertAdapter(
    database: RoomDatabase,
) : EntityInsertAdapter<EnvelopeData>(database) {
    /**
     * OR REPLACE replaces a conflicting row. nullif(?, 0) turns an id of 0 into NULL, so id 0
     * inserts with no explicit key, while id 5 is written as 5.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `envelope` (`userId`,`envelope`,`envelope24`,`envelope25`,`lastRefreshTime`,`createdAt`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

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
        statement.bindLong(7, data.id)
    }
}
