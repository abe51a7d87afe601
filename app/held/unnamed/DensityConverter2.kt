package unnamed

/**
 * Unit conversions based on [density] and [fontScale].
 */
interface DensityConverter2 : UnitConversionScope {

    /**
     * Converts pixels to dp. For example, with density 2.0, 10 px gives 5.0 dp.
     */
    override fun toDpFromInt(i: Int): Float = i / density

    override fun toDpFromFloat(f: Float): Float = f / density

    // 9205357640488583168L marks an unspecified size and is passed through unchanged.
    override fun Long.toDpSize(): Long {
        return if (this != 9205357640488583168L) {
            DpSizeUtils.of(toDpFromFloat(SizeUtils.widthOf(this)), toDpFromFloat(SizeUtils.heightOf(this)))
        } else {
            9205357640488583168L
        }
    }

    override fun Float.toEm(): Long {
        // The value is divided by fontScale times density. For example, 30 with fontScale 1.5 and
        // density 2 gives 10.
        return TextUnitUtils.pack(4294967296L, this / (fontScale * density))
    }

    fun measureLines(index: Int, constraints: Long): List<LayoutPlaceable>
}
