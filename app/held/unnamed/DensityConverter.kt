/*
 * Default conversions between pixels, dp and sp based on a density factor, where dp times density
 * gives pixels. The sp conversions go through dp using the inherited spToDp and dpToSp.
 */
package unnamed

interface DensityConverter : SpPxConverter {
    val density: Float

    fun pxIntToDp(pixels: Int): Float {
        // Example: 110 px at density 2.75 gives 40 dp.
        return pixels / this.density
    }

    fun pxToDp(pixels: Float): Float {
        return pixels / this.density
    }

    fun dpToPx(dp: Float): Float {
        return density * dp
    }

    fun roundSpToPx(sp: Long): Int {
        return Math.round(spToPx(sp))
    }

    // 9205357640488583168L is the packed "unspecified" size (two NaN halves).
    fun pxSizeToDp(size: Long): Long {
        return if (size != 9205357640488583168L) {
            // Converts width and height separately and packs them into a dp size.
            DpSizeFactory.create(pxToDp(SizeValues.width(size)), pxToDp(SizeValues.height(size)))
        } else {
            9205357640488583168L
        }
    }

    fun pxToSp(pixels: Float): Long {
        return dpToSp(pxToDp(pixels))
    }

    fun roundDpToPx(dp: Float): Int {
        val value = dpToPx(dp)
        // An infinite result maps to Int.MAX_VALUE instead of going through Math.round.
        return if (value.isInfinite()) Int.MAX_VALUE else Math.round(value)
    }

    fun dpSizeToPx(size: Long): Long {
        return if (size != 9205357640488583168L) {
            SizeFactory.create(dpToPx(DpSizeValues.width(size)), dpToPx(DpSizeValues.height(size)))
        } else {
            9205357640488583168L
        }
    }

    // 4294967296L is the unit type marker for Sp values.
    fun spToPx(sp: Long): Float {
        // Any unit other than Sp fails with IllegalStateException from check, and roundSpToPx
        // follows the same rule.
        check(TextUnitTypes.isSame(TextUnitValues.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return dpToPx(spToDp(sp))
    }
}
