/*
 * Draws one brushed rounded rectangle over the content: across the whole area when isRtl is set,
 * as a band strokeWidth thick when offset.x is below radius, or else stroked with shape at color
 * and secondaryColor with a corner radius from shrinkSize.
 */
package unnamed

class SelectionHandleDrawer(
    private val isRtl: Boolean,
    private val brush: Brush2,
    private val offset: CornerRadius,
    private val radius: Float,
    private val strokeWidth: Float,
    private val color: Offset,
    private val secondaryColor: Size,
    private val shape: StrokeStyle
) : (Dismissible3) -> Unit {

    override fun invoke(drawScope: Dismissible3) {
        drawScope.drawContent()
        when {
            isRtl ->
                drawScope.drawRoundRect(brush, cornerRadius = offset)
            offset.x < radius -> {
                // Example: a 100 by 40 area with strokeWidth 2 clips out the rectangle from (2, 2)
                // to (98, 38), so only a 2-pixel band is painted.
                val right = drawScope.size.width - strokeWidth
                val bottom = drawScope.size.height - strokeWidth
                // Cut the inner area out so only the stroke band gets painted.
                drawScope.clipRect(strokeWidth, strokeWidth, right, bottom, ClipOp.Difference) {
                    drawRoundRect(brush, cornerRadius = offset)
                }
            }

            else -> drawScope.drawRoundRect(
                brush,
                topLeft = color,
                size = secondaryColor,
                cornerRadius = shrinkSize(offset, radius),
                style = shape
            )
        }
    }
}
