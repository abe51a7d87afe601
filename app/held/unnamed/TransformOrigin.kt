package unnamed

/**
 * Pivot point given as horizontal and vertical fractions of the content's size, packed into a
 * single [Long].
 */
@JvmInline
value class TransformOrigin(
    /**
     * The horizontal fraction in the upper 32 bits and the vertical fraction in the lower 32 bits,
     * each stored as the raw bits of a [Float].
     */
    @Suppress("ValueClassPropertyNamingConvention")
    internal val packedValue: Long
) {

    /**
     * Horizontal fraction of the pivot point, read from the upper 32 bits of [packedValue].
     */
    val pivotFractionX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Vertical fraction of the pivot point, read from the lower 32 bits of [packedValue].
     */
    val pivotFractionY: Float
        get() = Float.fromBits((packedValue and 0xffffffff).toInt())

    /**
     * Prints the raw Long, not the fractions. For example, 0.5f has bits 0x3F000000, so two 0.5f
     * halves print as 4539628425446424576.
     */
    override fun toString() = "TransformOrigin(packedValue=$packedValue)"

    companion object {

        /**
         * Center position with the percentage of horizontal and vertical position being 50%.
         */
        val Center = TransformOrigin(0.5f, 0.5f)
    }
}
