/*
 * TransactionScope implementation built from a transaction, with a result type parameter R.
 */
package unnamed

class TransactionWithResult<R>(transaction: TransactionRunner.Transaction) : TransactionScope
