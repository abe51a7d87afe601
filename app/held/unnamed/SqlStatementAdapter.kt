/*
 * Wraps one SqlStatement as a DatabaseSession, forwarding execute and close and turning zero-based
 * parameter indexes into the statement's one-based bind positions.
 */
package unnamed

class SqlStatementAdapter(
    val statement: SqlStatement,
) : DatabaseSession {

    /**
     * Every call throws; this adapter only binds and executes a single statement.
     */
    override fun <R> withTransaction(mapper: (ResultCursor) -> PagingSource<R>): R {
        throw UnsupportedOperationException()
    }

    override fun close() {
        statement.close()
    }

    override fun execute(): Long {
        return statement.execute()
    }

    /**
     * index.inc() shifts the position by one, so index 0 binds position 1; a null value binds NULL
     * at that position.
     */
    override fun putString(index: Int, value: String?) {
        if (value == null) {
            statement.bindNull(index.inc())
        } else {
            statement.bindString(index = index.inc(), value = value)
        }
    }

    override fun putLong(index: Int, value: Long?) {
        if (value == null) {
            statement.bindNull(index.inc())
        } else {
            statement.bindLong(index = index.inc(), value = value)
        }
    }

    /**
     * Booleans are bound as longs: true binds 1, false binds 0 and null binds NULL.
     */
    override fun putBoolean(index: Int, value: Boolean?) {
        if (value == null) {
            statement.bindNull(index.inc())
        } else {
            statement.bindLong(index = index.inc(), value = if (value) 1L else 0L)
        }
    }
}
