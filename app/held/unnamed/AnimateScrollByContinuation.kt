package unnamed

/**
 * Steps are measured against state.value, so it should be 0 when the animation starts.
 */
class AnimateScrollByContinuation(val delta: Float, val animationSpec: Mapper<Float>, val state: ScrollAnchor) :
    suspend (FloatTransform2) -> Unit {
    override suspend fun invoke(transform: FloatTransform2) {
        // Scroll by the step since the last frame and add what was consumed
        animateFloat(0.0f, delta, animationSpec) { value, velocity ->
            state.value = state.value + transform.transform(value - state.value)
        }
    }
}
