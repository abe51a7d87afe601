/*
 * Declares a listener registration contract and a transaction base whose collections hold
 * per-transaction state and whose use is tied to the id captured at construction. listenDefault
 * registers without an initial emission.
 */
package unnamed

public interface Listenable {
    public class Helper private constructor() {
        public companion object {
            public fun Listenable.listenDefault(listener: (Any) -> Unit) {
                listen(listener, false)
            }
        }
    }

    public fun listen(listener: (Any) -> Unit, emitInitial: Boolean)

    public abstract class TransactionBase public constructor() {
        public var closed: Boolean = false

        // Captured once when the object is created; checkActive compares later calls against it.
        public val startId: Long = currentThreadId()

        public val pendingJobs: ArrayList<Any> = ArrayList()

        public val callbacks: ArrayList<Any> = ArrayList()

        public val tables: LinkedHashSet<Any> = LinkedHashSet()

        public val observedTables: LinkedHashSet<Any> = LinkedHashSet()

        public var successful: Boolean = true

        public abstract fun beginNestedTransaction(): TransactionBase

        public abstract fun beginTransaction(exclusive: Boolean): PagingResult

        // Throws IllegalStateException whenever currentThreadId() differs from startId.
        public fun checkActive() {
            check(startId == currentThreadId()) {
                "Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used\n" +
                    "only within the transaction lambda scope."
            }
        }
    }
}
