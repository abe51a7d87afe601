/*
 * Builds each lazy layout item from per-item values plus settings fixed at construction: reverse
 * layout, orientation, spacing, scroll offset and constraints. The base factory receives the item
 * provider, density and span range.
 */
package unnamed

internal class LazyItemFactory2(
    itemProvider: ItemProviderState,
    private val density: DensityConverter,
    spanRange: Int,
    private val state: ParentScope,
    private val reverseLayout: Boolean,
    private val vertical: Boolean,
    private val spacing: Int,
    private val itemScrollOffset: Int,
    private val constraints: Long
) : ItemFactoryBase<LazyItem>(
    itemProvider = itemProvider,
    density = density,
    spanRange = spanRange
) {
    override fun createItem(
        index: Int,
        key: Any,
        contentType: Any?,
        crossAxisCount: Int,
        mainAxisSpacing: Int,
        placeables: List<LayoutPlaceable>,
        childConstraints: Long,
        lane: Int,
        span: Int
    ): LazyItem {
        // Layout direction and the item animator are read on each call rather than stored, so each
        // item gets the values present when it is created.
        val layoutDirection = this.density.layoutDirection
        val animator = state.itemAnimator
        // Both the factory-wide constraints and the per-item childConstraints are passed, in
        // separate positions.
        return LazyItem(
            index,
            key,
            this.reverseLayout,
            crossAxisCount,
            mainAxisSpacing,
            this.vertical,
            layoutDirection,
            this.spacing,
            itemScrollOffset,
            placeables,
            constraints,
            contentType,
            animator,
            childConstraints,
            lane,
            span
        )
    }
}
