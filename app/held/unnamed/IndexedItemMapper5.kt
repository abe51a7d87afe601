/*
 * Takes an Int index, looks up that item and returns the mapper's result for it.
 */
package unnamed

class IndexedItemMapper5(private val items: ImmutableList<Any?>, private val mapper: (Any?) -> (Any?)) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = p1 as Int
        return this.mapper(this.items[index])
    }
}
