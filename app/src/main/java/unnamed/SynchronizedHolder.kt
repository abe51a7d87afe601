/*
 * Holds an item list, an optional Invalidatable listener and a replaceable lock object.
 */
package unnamed

internal class SynchronizedHolder<T> {
    val items = ArrayList<T>()
    var listener: Invalidatable? = null
    var lock = Any()
}
