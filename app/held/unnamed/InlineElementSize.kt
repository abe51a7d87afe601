package unnamed

/**
 * Width of an element laid out inline: either a [Placeholder] or a [Spacer].
 */
sealed class InlineElementSize(open val width: Dp) {

    /**
     * A placeholder block with rounded corners.
     */
    data class Placeholder(
        override val width: Dp,
        val roundedCornerSize: Dp,
        val widthPercent: Float = 1.0f,
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    ) : InlineElementSize(width)

    /**
     * Empty space without visible content.
     */
    data class Spacer(override val width: Dp = 0.dp) : InlineElementSize(width)
}
