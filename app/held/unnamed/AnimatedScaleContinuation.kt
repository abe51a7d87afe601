/*
 * Animates the float animatable to 1.0 when visible and to 0.8 otherwise, using the supplied spec
 * inside an effect scope.
 */
package unnamed

internal class AnimatedScaleContinuation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animationSpec: FiniteAnimationSpec<Float>
) : suspend EffectScope.() -> Unit {
    override suspend fun invoke(scope: EffectScope) {
        val targetValue = if (visible) 1.0f else 0.8f
        animatable.animateTo(targetValue, animationSpec)
    }
}
