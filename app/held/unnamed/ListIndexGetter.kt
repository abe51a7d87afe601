/*
 * Converts the argument to Int, truncating any fraction, fetches that list element, discards it
 * and returns null.
 */
package unnamed

class ListIndexGetter(list: ItemList) : LambdaImpl(1), Function1<Any?,
        Any?> {
    @JvmField
    val list: List<*> = list

    override operator fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        list.get(index)
        return null
    }
}
