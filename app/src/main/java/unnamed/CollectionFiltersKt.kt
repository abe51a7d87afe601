/*
 * Collects, in order, each element that klass.isInstance accepts into a new ArrayList.
 */
package unnamed

public fun <R> Iterable<*>.filterIsInstance(klass: Class<R>): ArrayList<R> {
    val list = ArrayList<R>()
    for (element in this) {
        if (klass.isInstance(element)) {
            list.add(element as R)
        }
    }
    return list
}
