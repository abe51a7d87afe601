package unnamed

internal class ZoomAlphaCalculator(val zoomState: DraggableSheetState) : () -> Float {

    // 0.3 until the offset reaches the maximum height, then fully opaque
    override fun invoke(): Float {
        // A NaN ratio, such as 0/0, fails the test and gives 0.3.
        return if (!(zoomState.offset / zoomState.maxHeight >= 1f)) {
            0.3f
        } else {
            1f
        }
    }
}
