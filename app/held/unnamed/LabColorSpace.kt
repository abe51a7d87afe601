/*
 * Converts between CIE L*a*b* and XYZ relative to the D50 white point, clamping L to 0..100 and a,
 * b to -128..128 on every path. Forward conversions divide by the D50 white, apply a cube root or,
 * for small ratios, a straight line, and then form L, a and b. Inverse conversions undo that with
 * a cube or the matching line. toXyz and fromXyz rewrite the caller's array in place, while
 * toXyPacked and toZ split the inverse so that x/y and z can be computed separately.
 */
package unnamed

/**
 * CIE L\*a\*b\* color space.
 */
internal class LabColorSpace(
    name: String,
    model: Long,
    id: Int,
) : ColorModel(name, model, id) {

    /**
     * Treats v1..v3 as XYZ and builds a Color from the clamped L, a, b with the given alpha in
     * colorSpace. The math matches fromXyz, but this returns a packed value instead of writing an
     * array.
     */
    override fun convert(
        v1: Float,
        v2: Float,
        v3: Float,
        alpha: Float,
        colorSpace: ColorModel
    ): Long {
        val xr = v1 / Illuminant.D50Xyz[0]
        val yr = v2 / Illuminant.D50Xyz[1]
        val zr = v3 / Illuminant.D50Xyz[2]

        // Ratios above the threshold take a cube root and smaller ones a straight line. For the
        // white point itself xr = yr = zr = 1, so fx = fy = fz = 1, which gives L = 100, a = 0 and
        // b = 0.
        val fx = if (xr > 0.008856452f) Math.cbrt(xr.toDouble()).toFloat() else xr * 7.787037f + 0.13793103f
        val fy = if (yr > 0.008856452f) Math.cbrt(yr.toDouble()).toFloat() else yr * 7.787037f + 0.13793103f
        val fz = if (zr > 0.008856452f) Math.cbrt(zr.toDouble()).toFloat() else zr * 7.787037f + 0.13793103f

        var L = 116.0f * fy - 16.0f
        var a = 500.0f * (fx - fy)
        var b = 200.0f * (fy - fz)

        // Each component is clamped so that out-of-range XYZ input still lands within
        // getMinValue/getMaxValue.
        if (L < 0.0f) {
            L = 0.0f
        }
        if (L > 100.0f) {
            L = 100.0f
        }
        if (a < -128.0f) {
            a = -128.0f
        }
        if (a > 128.0f) {
            a = 128.0f
        }
        if (b < -128.0f) {
            b = -128.0f
        }
        if (b > 128.0f) {
            b = 128.0f
        }

        return Color(L, a, b, alpha, colorSpace)
    }

    /**
     * Clamps L, a, b and writes them back into v before converting, then overwrites the same three
     * slots with X, Y, Z, so the caller's array is both input and output. Example: L = 100 and a =
     * b = 0 give fx = fy = fz = 1, so the XYZ result equals the D50 white.
     */
    override fun toXyz(v: FloatArray): FloatArray {
        var L = v[0]
        if (L < 0.0f) {
            L = 0.0f
        }
        if (L > 100.0f) {
            L = 100.0f
        }
        v[0] = L

        var a = v[1]
        if (a < -128.0f) {
            a = -128.0f
        }
        if (a > 128.0f) {
            a = 128.0f
        }
        v[1] = a

        var b = v[2]
        if (b < -128.0f) {
            b = -128.0f
        }
        if (b > 128.0f) {
            b = 128.0f
        }
        v[2] = b

        val fy = (L + 16.0f) / 116.0f
        val fx = a * 0.002f + fy
        val fz = fy - b * 0.005f

        // Above the threshold the value is cubed; below it the linear inverse is used.
        val x = if (fx > 0.20689656f) fx * fx * fx else 0.12841855f * (fx - 0.13793103f)
        val y = if (fy > 0.20689656f) fy * fy * fy else 0.12841855f * (fy - 0.13793103f)
        val z = if (fz > 0.20689656f) fz * fz * fz else 0.12841855f * (fz - 0.13793103f)

        v[0] = x * Illuminant.D50Xyz[0]
        v[1] = y * Illuminant.D50Xyz[1]
        v[2] = z * Illuminant.D50Xyz[2]

        return v
    }

    /**
     * Reads X, Y, Z from v and overwrites the same slots with the clamped L, a, b.
     */
    override fun fromXyz(v: FloatArray): FloatArray {
        val xr = v[0] / Illuminant.D50Xyz[0]
        val yr = v[1] / Illuminant.D50Xyz[1]
        val zr = v[2] / Illuminant.D50Xyz[2]

        val fx = if (xr > 0.008856452f) Math.cbrt(xr.toDouble()).toFloat() else xr * 7.787037f + 0.13793103f
        val fy = if (yr > 0.008856452f) Math.cbrt(yr.toDouble()).toFloat() else yr * 7.787037f + 0.13793103f
        val fz = if (zr > 0.008856452f) Math.cbrt(zr.toDouble()).toFloat() else zr * 7.787037f + 0.13793103f

        var L = 116.0f * fy - 16.0f
        var a = 500.0f * (fx - fy)
        var b = 200.0f * (fy - fz)

        if (L < 0.0f) {
            L = 0.0f
        }
        if (L > 100.0f) {
            L = 100.0f
        }
        v[0] = L

        if (a < -128.0f) {
            a = -128.0f
        }
        if (a > 128.0f) {
            a = 128.0f
        }
        v[1] = a

        if (b < -128.0f) {
            b = -128.0f
        }
        if (b > 128.0f) {
            b = 128.0f
        }
        v[2] = b

        return v
    }

    /**
     * x and y need only L and a, so v3 is not read. Masking y's bits with 0xffffffff keeps its
     * sign from spilling into the high half, where x sits.
     */
    override fun toXyPacked(v1: Float, v2: Float, v3: Float): Long {
        var L = v1
        if (L < 0.0f) {
            L = 0.0f
        }
        if (L > 100.0f) {
            L = 100.0f
        }

        var a = v2
        if (a < -128.0f) {
            a = -128.0f
        }
        if (a > 128.0f) {
            a = 128.0f
        }

        val fy = (L + 16.0f) / 116.0f
        val fx = a * 0.002f + fy

        val x = if (fx > 0.20689656f) fx * fx * fx else 0.12841855f * (fx - 0.13793103f)
        val y = if (fy > 0.20689656f) fy * fy * fy else 0.12841855f * (fy - 0.13793103f)

        // x in the high 32 bits, y in the low 32 bits
        return ((x * Illuminant.D50Xyz[0]).toRawBits().toLong() shl 32) or
            ((y * Illuminant.D50Xyz[1]).toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Z needs only L and b, so v2 is not read.
     */
    override fun toZ(v1: Float, v2: Float, v3: Float): Float {
        var L = v1
        if (L < 0.0f) {
            L = 0.0f
        }
        if (L > 100.0f) {
            L = 100.0f
        }

        var b = v3
        if (b < -128.0f) {
            b = -128.0f
        }
        if (b > 128.0f) {
            b = 128.0f
        }

        val fy = (L + 16.0f) / 116.0f
        val fz = fy - b * 0.005f

        val z = if (fz > 0.20689656f) fz * fz * fz else 0.12841855f * (fz - 0.13793103f)

        return z * Illuminant.D50Xyz[2]
    }

    /**
     * Index 0 is L. Every other index, including out-of-range ones, reports the a/b bound.
     */
    override fun getMinValue(component: Int): Float {
        return when (component) {
            0 -> 0f // L
            else -> -128f // a, b
        }
    }

    override fun getMaxValue(component: Int): Float {
        return when (component) {
            0 -> 100f // L
            else -> 128f // a, b
        }
    }
}
