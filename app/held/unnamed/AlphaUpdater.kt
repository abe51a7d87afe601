package unnamed

import kotlin.math.abs

// Scales the layer between 0.85 and 1 depending on its distance from the current position.
class AlphaUpdater(private val targetView: ListItemBounds, private val currentCenter: Int) : (LayerScope) -> Unit {

    override fun invoke(layerScope: LayerScope) {
        val offset = (targetView.getTop() - currentCenter).toFloat()
        // The clamp keeps the result between 0.85 and 1; a clamped value of 0.5 gives 0.925.
        val scale = MathUtils.lerp(0.85f, 1.0f, 1.0f - abs(targetView.getBottom() + offset).coerceIn(0.0f, 1.0f))
        layerScope.setScaleX(scale)
        layerScope.setScaleY(scale)
    }
}
