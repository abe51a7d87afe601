package unnamed

class ListenerInvoker(private val owner: CanvasDrawNode) : (DrawHelper) -> Unit {
    override fun invoke(scope: DrawHelper) {
        val canvas = scope.drawContext().canvas()
        // Draws nothing when owner has no onDraw set.
        owner.onDraw?.invoke(canvas, scope.drawContext().size)
    }
}
