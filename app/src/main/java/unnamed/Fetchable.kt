/*
 * Supplies a value of T on demand. Covariance lets a Fetchable of a subtype stand in for one of
 * its supertype.
 */
package unnamed

interface Fetchable<out T> {
    fun get(): T
}
