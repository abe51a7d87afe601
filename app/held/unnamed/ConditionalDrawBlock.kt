/*
 * Draws a shape with a color filter only when the condition holds, optionally mirrored left to
 * right around the scope's center.
 */
package unnamed

private class ConditionalDrawBlock(
    private val condition: () -> Boolean,
    private val mirrored: Boolean,
    private val block: DrawShape,
    private val filter: ColorFilter,
) : (DrawingScope) -> Unit {

    override fun invoke(scope: DrawingScope) {
        // Runs before the condition check, so it happens even when nothing is drawn.
        scope.dismiss()
        if (!condition()) return

        if (mirrored) {
            val center = scope.center()
            val drawContext = scope.drawContext()
            val previousSize = drawContext.size()
            // restoreCanvas sits in finally, so it is reached even when drawWithShader throws, and
            // it gets the size read before the flip was applied.
            drawContext.canvas().save()
            try {
                // Mirror horizontally around the center
                drawContext.transform.scale(-1f, 1f, center)
                scope.drawWithShader(block, filter)
            } finally {
                restoreCanvas(drawContext, previousSize)
            }
        } else {
            scope.drawWithShader(block, filter)
        }
    }
}
