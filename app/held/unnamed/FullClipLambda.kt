package unnamed

internal object FullClipLambda : LambdaBase(1), Function1<Dismissible3, Unit> {
    override fun invoke(p1: Dismissible3) {
        val drawContext = p1.drawContext()
        // Saved before drawing so restoreCanvas can reset the size along with the canvas.
        val previousSize = drawContext.size()
        drawContext.canvas().save()
        try {
            // Clip to everything right of -Float.MAX_VALUE and below the top edge.
            drawContext.transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
            // The finally block restores even if dismiss throws, keeping save and restore paired.
            p1.dismiss()
        } finally {
            DrawScopeUtils.restoreCanvas(drawContext, previousSize)
        }
    }
}
