package unnamed

class DrawFunction(
    private val brush: BrushStyle,
    private val painter: Brush2,
) : (Dismissible3) -> Unit {
    override fun invoke(scope: Dismissible3) {
        // Dismiss is called on the scope before the brush is drawn.
        scope.dismiss()
        DrawHelper.drawBrush(scope, brush, painter)
    }
}
