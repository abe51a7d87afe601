/*
 * Runs the given query through withTransaction on whatever TransactionScope it is invoked with.
 */
package unnamed

class TransactionExecutor2(
    val query: (Transaction) -> TransactionResult<Any>,
) : (TransactionScope) -> Any? {

    override fun invoke(tx: TransactionScope): Any? =
        tx.withTransaction(query)
}
