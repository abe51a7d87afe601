package unnamed

/**
 * Factory for [PaddingSpec] values.
 */
object SizeFactory {

    /**
     * Creates a [PaddingSpec] with the same value in both dimensions.
     *
     * @param size The value used for both dimensions
     * @return A [PaddingSpec.Uniform] with equal components
     */
    fun uniformSize(size: Float): PaddingSpec.Uniform = PaddingSpec.Uniform(size, size)
}
