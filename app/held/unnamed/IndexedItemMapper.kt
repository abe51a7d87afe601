/*
 * Maps an index to the transform applied to that index and its item. An index out of range throws.
 */
package unnamed

class IndexedItemMapper(
    transform: IndexedItemFactory,
    items: BottomSheetPanel,
) : LambdaImpl(1), Function1<Any?, Any?> {
    val transform: Function2<Any?, Any?, Any?> = transform
    val items: List<*> = items

    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return transform.invoke(index, items[index])
    }
}
