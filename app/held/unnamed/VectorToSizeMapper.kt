package unnamed

/**
 * Inverse of SizeToVectorMapper: v1 becomes the width, v2 the height.
 */
internal object VectorToSizeMapper : Function1<AnimationVector2D, Size> {
    override operator fun invoke(it: AnimationVector2D): Size {
        return Size(it.v1, it.v2)
    }
}
