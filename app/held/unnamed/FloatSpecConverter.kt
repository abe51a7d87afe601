/*
 * Fling approach that runs a bounded fling using the stored float spec, starting at 0 with the
 * given velocity.
 */
package unnamed

class FloatSpecConverter(
    private val animationSpec: FloatSeries<Float>
) : FlingApproach<Float, AnimationVector1D> {
    override suspend fun animate(
        transform: FloatTransform2,
        offset: Float,
        velocity: Float,
        onStep: StepHandler.Callback
    ): Any {
        // The target has the offset's size and the velocity's sign: offset -30 with velocity 500
        // gives 30, and zero velocity gives 0.
        return animateFlingBounded(
            transform,
            Math.abs(offset) * Math.signum(velocity),
            offset,
            animationStateOf(0.0f, velocity),
            animationSpec,
            onStep
        )
    }
}
