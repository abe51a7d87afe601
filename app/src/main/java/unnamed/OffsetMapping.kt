package unnamed

/**
 * OffsetMapping is an interface that provides the mapping from and to an original offset to
 * a transformed offset.
 */
interface OffsetMapping {
    /**
     * Map offset in the original text to offset in the transformed text.
     *
     * @return An offset in the transformed offset.
     */
    fun originalToTransformed(offset: Int): Int

    /**
     * Map offset in the transformed text to offset in the original text.
     *
     * @return An offset in the original text.
     */
    fun transformedToOriginal(offset: Int): Int

    /**
     * These are end-offset variants of the two mappings above. How they differ from them is left
     * to each implementation.
     */
    fun originalToTransformedEnd(offset: Int): Int

    fun transformedToOriginalEnd(offset: Int): Int
}
