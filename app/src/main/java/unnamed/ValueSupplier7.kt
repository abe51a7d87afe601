/*
 * Exposes one Long value for implementers to supply.
 */
package unnamed

interface ValueSupplier7 {
    val value: Long
}
