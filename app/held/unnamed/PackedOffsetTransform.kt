/*
 * Applies an Int mapping to the low half of a packed 64-bit SlideScope value, repacking the result
 * with the untouched high half.
 */
package unnamed

private class PackedOffsetTransform(
    private val transform: (Int) -> Int
) : (SlideScope) -> SlideScope {
    override fun invoke(trackScope: SlideScope): SlideScope {
        // Keeps the high 32 bits and maps the low 32 bits
        val packedData = trackScope.packed
        val packedInt = packedData.toInt()
        val mappedInt = transform(packedInt)
        val mappedOffset = packInts((packedData shr 32).toInt(), mappedInt)
        return SlideScope(mappedOffset)
    }
}
