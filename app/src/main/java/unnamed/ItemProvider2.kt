/*
 * A single-method interface, so a lambda from a Long key to a Period can implement it.
 */
package unnamed

internal fun interface ItemProvider2 {
    fun get(key: Long): Period
}
