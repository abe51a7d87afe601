/*
 * Measures items of a lazy layout. getAndMeasure looks up an index's key and content type from
 * itemProvider, has measurer measure that index's lines, and hands all of it to the subclass's
 * buildItem. The companion helper follows the same path, but with the constraints the factory
 * derived from its parent constraints rather than constraints from a caller.
 */
package unnamed

abstract class LazyItemFactory(
    parentConstraints: Long,
    isVertical: Boolean,
    val itemProvider: LazyItemProvider,
    val measurer: ItemMeasurer
) : MeasuredItemFactory<PlaceableItem> {
    // Only the cross axis stays bounded; the main axis is unbounded.
    val constraints: Long = ConstraintsFactory.create(
        if (isVertical) ConstraintsSizes.mainAxisSize(parentConstraints) else Int.MAX_VALUE,
        if (!isVertical) ConstraintsSizes.crossAxisSize(parentConstraints) else Int.MAX_VALUE,
        5
    )

    /**
     * The constraints parameter hides the field of the same name, so items measured here use the
     * caller's constraints.
     */
    override fun getAndMeasure(constraints: Long, index: Int, lane: Int, span: Int): MeasuredItem {
        val provider = itemProvider
        return buildItem(index, provider.getKey(index), provider.getContentType(index), measurer.measureLines(index, constraints), constraints)
    }

    abstract fun buildItem(index: Int, key: Any, contentType: Any?, placeables: List<LayoutPlaceable>, constraints: Long): PlaceableItem

    companion object {
        /**
         * Reads the stored field, so every item built here shares the constraints that were fixed
         * when the factory was made.
         */
        @JvmStatic
        fun measureWithOwnConstraints(factory: DefaultLazyItemFactory, index: Int): PlaceableItem {
            val constraints = factory.constraints
            val provider = factory.itemProvider
            return factory.buildItem(index, provider.getKey(index), provider.getContentType(index), factory.measurer.measureLines(index, constraints), constraints)
        }
    }
}
