package unnamed

/** A chromaticity-based white point. */
data class WhitePoint2(
    val xChromaticity: Float,
    val yChromaticity: Float,
) {
    /**
     * Converts this white point to a float array in the CIE XYZ color space.
     *
     * @return A newly allocated array.
     */
    fun toXyz(): FloatArray {
        val XYZ = FloatArray(3)
        val x: Float
        val y: Float
        x = xChromaticity
        y = yChromaticity
        // Y is normalised to 1. For example, x=0.3127 and y=0.329 give X≈0.9505 and Z≈1.0891. A
        // zero y yields Infinity or NaN.
        XYZ[0] = x / y
        XYZ[1] = 1.0f
        XYZ[2] = (1.0f - x - y) / y
        return XYZ
    }

    override fun toString(): String = "WhitePoint(x=$xChromaticity, y=$yChromaticity)"
}
