/*
 * Single-method contract that turns a PendingValue into any result, possibly null.
 */
package unnamed

interface ValueTransformer {

    fun transform(value: PendingValue): Any?
}
