/*
 * Logs a transaction-commit message through the owner's logger when invoked.
 */
package unnamed

internal class CommitTransactionAction(private val owner: TransactionLogger) : () -> Unit {

    override fun invoke() {
        owner.logger("TRANSACTION COMMIT")
    }
}
