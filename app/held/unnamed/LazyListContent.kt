/*
 * Builds a lazy item provider with exactly one interval of count items, all sharing the same
 * content lambda and optional key provider.
 */
package unnamed

class LazyListContent(
    val content: QuadFunction<ItemScope, Int, ComposeContext, Int, Unit>,
    val keyProvider: ((Int) -> Any)?,
    count: Int,
) : LazyItemProvider2<LazyItemHolder>() {
    val items = ItemIntervalList<LazyItemHolder>()

    init {
        items.addInterval(
            size = count,
            value = LazyItemHolder(
                key = keyProvider,
                emitter = content,
            )
        )
    }

    override val intervals: ItemIntervalList<LazyItemHolder>
        get() = items
}
