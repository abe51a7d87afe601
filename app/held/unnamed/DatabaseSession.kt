package unnamed

/**
 * Transaction blocks get a ResultCursor, and withTransaction returns the R from their
 * TransactionOutcome.
 */
interface DatabaseSession : ValueSink {

    /**
     * Runs [block] and returns the result it produces.
     */
    fun <R> withTransaction(block: (ResultCursor) -> TransactionOutcome<R>): R

    fun close()

    fun execute(): Long
}
