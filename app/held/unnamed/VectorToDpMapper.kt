package unnamed

/**
 * Reads the raw float back as dp, so 8f becomes 8.dp.
 */
internal object VectorToDpMapper : Function1<AnimationVector1D, Dp> {
    override operator fun invoke(it: AnimationVector1D): Dp {
        return it.value.dp
    }
}
