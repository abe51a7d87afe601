/*
 * Draws the layer's own content first. It then shifts right by translationX, rotates 45 degrees
 * and draws the path with the given brush on top. The canvas is saved beforehand and restored in
 * finally, along with the earlier size, so the transform does not carry over to later drawing even
 * if drawing throws.
 */
package unnamed

class RotatedDrawBlock(
    private val translationX: Float,
    private val path: OutlinePath,
    brush: SolidColorBrush,
) : (LayerContentDrawScope) -> Unit {
    private val brush: PaintBrush = brush

    override fun invoke(drawScope: LayerContentDrawScope) {
        drawScope.drawContent()
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            val transform = drawContext.transform
            transform.translate(translationX, 0.0f)
            transform.rotate(0L, 45.0f)
            DrawHelpers.drawPathWithBrush(drawScope, path, brush)
        } finally {
            CanvasStateHelper.restore(drawContext, previousSize)
        }
    }
}
