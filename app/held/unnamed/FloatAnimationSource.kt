package unnamed

@Keep3
interface FloatAnimationSource {
    fun interpolate(t: Float): Float
    fun createAnimation(duration: Long, endValue: Float): TweenSpec

    /**
     * Nullable, so callers must handle a source with no sampled spec.
     */
    fun samples(): AnimationSpec<Float>?

    object Defaults
}
