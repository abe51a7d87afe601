package unnamed

internal class CropRectangleLayout(private val frameState: FrameState) :
  TriFunction<MeasureScope, Measurer, Constraints2, Any> {
  override fun apply(scope: MeasureScope, measurable: Measurer, constraints: Constraints2): Any {
    // The frame size is packed as width in the high and height in the low 32 bits
    val size = frameState.size
    // Clamped so the frame size never violates the incoming constraints.
    val width = (size shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth)
    val height = (size and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
    // Only the minimums change, so the child is at least the frame size.
    val placeable = measurable.measure(constraints.copy(minWidth = width, minHeight = height))
    return scope.layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
  }
}
