/*
 * Holds the result of one lazy-list measure pass: the visible items, the viewport bounds and the
 * scroll state. It delegates size, alignment counts, invalidation and callback to the wrapped
 * measureResult. Its main job is tryToApplyScrollWithoutRemeasure, which shifts already-placed
 * items by a small scroll delta in place so that no new measure pass is needed. This only happens
 * when the first visible item and both viewport edges can absorb the delta. Otherwise the method
 * returns false and leaves the state unchanged.
 */
package unnamed

class MeasuredLazyListItem(
    val firstVisibleItem: PlaceableItem?,
    var firstVisibleItemScrollOffset: Int,
    var canScrollForward: Boolean,
    var consumedScroll: Float,
    val measureResult: MeasurableBox,
    val scrollBackAmount: Float,
    val remeasureNeeded: Boolean,
    val coroutineScope: LayoutScope,
    val density: LayoutDensity,
    val constraints: Long,
    override val visibleItemsInfo: List<PlaceableItem>,
    override val viewportStartOffset: Int,
    override val viewportEndOffset: Int,
    override val totalItemsCount: Int,
    override val reverseLayout: Boolean,
    override val orientation: Orientation,
    override val afterContentPadding: Int,
    override val mainAxisItemSpacing: Int,
) : LazyItemInfo, MeasurableBox {
    override val size: Long
        get() = packIntSize(measureResult.width, measureResult.height)

    /**
     * Derived from the start offset, so a viewportStartOffset of -16 gives a padding of 16.
     */
    override val beforeContentPadding: Int
        get() = -viewportStartOffset

    override val width: Int
        get() = measureResult.width

    override val height: Int
        get() = measureResult.height

    override fun invalidate() {
        measureResult.invalidate()
    }

    override fun getCallback(): Function1<Any?, Unit>? {
        return measureResult.getCallback()
    }

    fun tryToApplyScrollWithoutRemeasure(delta: Int, updateAnimations: Boolean): Boolean {
        var applied = false
        if (!remeasureNeeded) {
            if (visibleItemsInfo.isNotEmpty()) {
                val firstItem = firstVisibleItem
                if (firstItem != null) {
                    // A positive delta moves content toward the end and shrinks the first item's
                    // scroll offset. For example, offset 30 with delta 10 gives 20. The result
                    // must stay within zero and the first item's size with spacing, so the same
                    // item stays first.
                    val newOffset = firstVisibleItemScrollOffset - delta
                    if (newOffset >= 0 && newOffset < firstItem.mainAxisSizeWithSpacings) {
                        val first = visibleItemsInfo.first()
                        val last = visibleItemsInfo.last()
                        // If the first or last visible item is non-scrollable, the list is never
                        // shifted in place.
                        if (!first.nonScrollableItem && !last.nonScrollableItem) {
                            // For a negative delta, two spans must each exceed the distance moved:
                            // the part of the first item past the viewport start, and the part of
                            // the last item past the viewport end. This keeps any item from
                            // leaving or entering at either edge. For example, delta -5 needs both
                            // spans to be above 5.
                            val canApply = if (delta < 0) {
                                minOf(
                                    first.offset + first.mainAxisSizeWithSpacings - viewportStartOffset,
                                    last.offset + last.mainAxisSizeWithSpacings - viewportEndOffset
                                ) > -delta
                            } else {
                                // For a positive delta, the first item must start more than delta
                                // before the viewport start, and the last item must start more
                                // than delta before the viewport end.
                                minOf(viewportStartOffset - first.offset, viewportEndOffset - last.offset) > delta
                            }
                            if (canApply) {
                                firstVisibleItemScrollOffset -= delta
                                val itemCount = visibleItemsInfo.size
                                for (itemIndex in 0 until itemCount) {
                                    val item = visibleItemsInfo[itemIndex]
                                    if (!item.nonScrollableItem) {
                                        item.offset += delta
                                        val offsets = item.placeableOffsets
                                        val isVertical = item.isVertical
                                        // Offsets are stored as (x, y) pairs; only the main-axis value moves.
                                        for (offsetIndex in offsets.indices) {
                                            // For vertical items the odd indices (y) change, and
                                            // for horizontal items the even indices (x) change.
                                            if (isVertical && offsetIndex % 2 == 1 || !isVertical && offsetIndex % 2 == 0) {
                                                offsets[offsetIndex] += delta
                                            }
                                        }
                                        if (updateAnimations) {
                                            val placeableCount = item.placeables.size
                                            for (placeableIndex in 0 until placeableCount) {
                                                val animation = item.animator.getAnimation(placeableIndex, item.key)
                                                if (animation != null) {
                                                    val previous = animation.l
                                                    // The upper 32 bits hold x and the lower 32 bits
                                                    // hold y. Only the main-axis half gains delta, which
                                                    // keeps running placement animations aligned with
                                                    // the moved items.
                                                    animation.l = packIntOffset(
                                                        if (isVertical) (previous shr 32).toInt() else (previous shr 32).toInt() + delta,
                                                        if (isVertical) (previous and 0xffffffffL).toInt() + delta else (previous and 0xffffffffL).toInt()
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                consumedScroll = delta.toFloat()
                                // After content moves toward the end, scrolling forward becomes
                                // possible again.
                                if (!canScrollForward && delta > 0) {
                                    canScrollForward = true
                                }
                                applied = true
                            }
                        }
                    }
                }
            }
        }
        return applied
    }

    override fun getCounts(): Map<AlignmentLine, Int> {
        return measureResult.getCounts()
    }
}
