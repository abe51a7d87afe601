package unnamed

/**
 * Packs two floats' raw bits into one Long, receiver in the high half and argument in the low;
 * unspecified packs two NaNs.
 */
object PackedFloats {
    val unspecified: Long = Float.NaN.packFloats(Float.NaN)

    fun Float.packFloats(floatValue2: Float): Long =
        (floatValue2.toRawBits().toLong() and 0xFFFFFFFFL) or (toRawBits().toLong() shl 32)
}
