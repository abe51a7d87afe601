/*
 * Holds the outcome of one layout pass and exposes it as TextLayoutInfo by mapping each interface
 * property onto a constructor field, while MeasurableBox members are delegated to measured. The
 * secondary constructor fills the optional state with defaults: not reversed, no first or last
 * item, zero scroll delta and scroll offset, no scroll needed, no visual items, and empty
 * placeable and hidden lists.
 */
package unnamed

internal class ItemLayoutInfo(
    val items: List<LayoutItem>,
    val index: Int,
    val spacing: Int,
    val crossAxisSize: Int,
    val alignment: Orientation,
    val offset: Int,
    val mainAxisSize: Int,
    val reverse: Boolean,
    val lineCount: Int,
    val firstItem: LayoutItem?,
    val lastItem: LayoutItem?,
    var scrollDelta: Float,
    var scrollOffset: Int,
    var needsScroll: Boolean,
    val measureScope: Position,
    val measured: MeasurableBox,
    val visualItems: Boolean,
    val placeableItems: List<LayoutItem>,
    val hiddenItems: List<LayoutItem>,
    val coroutineScope: CoroutineScope
) : TextLayoutInfo, MeasurableBox by measured {

    constructor(
        items: List<LayoutItem>,
        index: Int,
        spacing: Int,
        crossAxisSize: Int,
        alignment: Orientation,
        offset: Int,
        mainAxisSize: Int,
        lineCount: Int,
        measureScope: Position,
        measured: MeasurableBox,
        coroutineScope: CoroutineScope
    ) : this(
        items, index, spacing, crossAxisSize, alignment, offset, mainAxisSize,
        false, lineCount, null, null, 0f, 0, false,
        measureScope, measured, false, emptyList(),
        emptyList(), coroutineScope
    )

    override val start: Int
        get() = spacing
    override val end: Int
        get() = lineCount
    override val textStyle: Orientation
        get() = alignment
    override val maxWidth: Int
        get() = mainAxisSize
    /**
     * maxHeight is the negation of offset, so an offset of 12 reports -12 here, while overflow
     * reports 12.
     */
    override val maxHeight: Int
        get() = -offset
    override val overflow: Int
        get() = offset
    override val isSingleLine: Boolean
        get() = reverse
    override val height: Int
        get() = measured.height
    override val width: Int
        get() = measured.width
    /**
     * Both measured dimensions are packed into one Long by packInts and recomputed on every read.
     */
    override val anchorId: Long
        get() = ParcelWriter2.packInts(measured.width, measured.height)
    override val density: Position
        get() = measureScope
    override val fontFamilyId: Int
        get() = index
    override val spans: List<LayoutItem>
        get() = items
    override val lines: Int
        get() = crossAxisSize

}
