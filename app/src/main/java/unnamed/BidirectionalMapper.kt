/*
 * Two-way conversion contract: map turns S into a non-null T, and unmap reverses it.
 */
package unnamed

interface BidirectionalMapper<T : Any, S> {
    fun map(value: S): T
    fun unmap(value: T): S
}
