/*
 * Function that applies transform to the item at an index, where the index is a Number truncated
 * by toInt.
 */
package unnamed

class IndexedMapper2(
    val items: ImmutableList<Any?>,
    val transform: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val element = items[(index as Number).toInt()]
        return transform.invoke(element)
    }
}
