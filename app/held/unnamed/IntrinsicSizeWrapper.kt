/*
 * Wraps a SizeConverter so that measuring returns a FixedSizeSpacer rather than real content. One
 * side comes from the wrapped object's intrinsic queries and the other follows the constraints.
 * All other calls forward unchanged.
 */
package unnamed

class IntrinsicSizeWrapper(
    val measurable: SizeConverter,
    val intrinsicSize: IntrinsicSize,
    val orientation: Orientation
) : Measurable {

    override fun toDp(width: Int): Int = measurable.toDp(width)

    override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)

    override fun toSp(height: Int): Int = measurable.toSp(height)

    override fun layoutData(): Any? = measurable.layoutData()

    override fun scale(width: Int): Int = measurable.scale(width)

    override fun measure(constraints: Long): LayoutPlaceable {
        // Width mode: width is toSp (Max) or minIntrinsicWidth (otherwise) of the constraint
        // height; height is that height when bounded, else 32767.
        return if (orientation == Orientation.Width) {
            FixedSizeSpacer(
                width = if (intrinsicSize == IntrinsicSize.Max) {
                    measurable.toSp(constraints.heightOf())
                } else {
                    measurable.minIntrinsicWidth(constraints.heightOf())
                },
                height = if (constraints.hasBoundedHeight())
                    constraints.heightOf() else 32767
            )
        } else {
            // Height mode mirrors it, using scale or toDp of the constraint width.
            FixedSizeSpacer(
                height = if (intrinsicSize == IntrinsicSize.Max) {
                    measurable.scale(constraints.widthOf())
                } else {
                    measurable.toDp(constraints.widthOf())
                },
                width = if (constraints.hasBoundedWidth())
                    constraints.widthOf() else 32767
            )
        }
    }
}
