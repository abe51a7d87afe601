/*
 * Wraps an ItemUpdateListener in a holder whose string form shows the wrapped waiter.
 */
package unnamed

internal class WaiterEB(@JvmField val waiter: ItemUpdateListener) {
    override fun toString() = "WaiterEB($waiter)"
}
