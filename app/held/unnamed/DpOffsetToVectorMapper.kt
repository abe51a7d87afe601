package unnamed

/**
 * Stores the raw dp numbers of x and y as v1 and v2.
 */
internal object DpOffsetToVectorMapper : Function1<DpOffset, AnimationVector2D> {
    override fun invoke(dpOffset: DpOffset): AnimationVector2D {
        return AnimationVector2D(dpOffset.x.value, dpOffset.y.value)
    }
}
