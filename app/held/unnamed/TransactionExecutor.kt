/*
 * Runs a body inside a driver transaction and catches its failure instead of throwing. It records
 * whether the transaction may commit, then passes the result or exception to finishTransaction.
 */
package unnamed

abstract class TransactionExecutor(driver: DatabaseDriver) : QueryExecutor(driver), Listenable {
    @Suppress("TooGenericExceptionCaught")
    override fun listen(
        body: (t: TransactionWrapper) -> Any?,
        requireNew: Boolean
    ) {
        val transaction = driver.newTransaction()
        val threadTransaction = transaction.value
        var outerTransaction = threadTransaction.beginNestedTransaction()
        // requireNew rejects nesting before body runs: a non-null outer transaction throws
        // IllegalStateException.
        if (outerTransaction != null && requireNew) {
            throw IllegalStateException("Already in a transaction")
        }
        var result: Any? = null
        var exception: Throwable? = null
        try {
            result = body(TransactionWrapper(threadTransaction))
            threadTransaction.closed = true
        } catch (t: Throwable) {
            exception = t
        }
        threadTransaction.checkActive()
        // closed is set only when body returns normally, so a body that throws gives false here
        // whatever successful holds.
        val commitRequirement = threadTransaction.closed && threadTransaction.successful
        threadTransaction.beginTransaction(commitRequirement)
        finishTransaction(threadTransaction, outerTransaction, exception, result)
    }
}
