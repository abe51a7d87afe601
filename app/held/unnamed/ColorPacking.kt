/*
 * Packs float RGBA values into 64-bit color longs, blends and interpolates such longs, computes
 * relative luminance, and reads bounded numeric system properties. In an sRGB space a color
 * becomes an 8-bit-per-channel ARGB word in the upper 32 bits. Any other space gets half-float
 * red, green and blue, a 10-bit alpha and a 6-bit color space id. The blend methods read channels
 * through color-long extension properties, compute in float and repack through packSrgbColor, so
 * inputs and outputs share one layout. float16Bits is the shared converter from 32-bit floats to
 * half precision.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz
import java.nio.ByteBuffer

class ColorPacking : ValueSupplier {
    companion object {
        /**
         * ByteBuffer.wrap shares the array rather than copying it, and the view covers the whole
         * array from offset 0.
         */
        @JvmStatic
        public fun wrapBytes(content: ByteArray): ByteBufferWrapper {
            val totalSize = content.size
            val buffer = ByteBuffer.wrap(content, 0, totalSize)
            return ByteBufferWrapper(buffer)
        }

        /**
         * The sRGB branch clamps every channel to 0..1 and rounds to 8 bits. For example, r=1,
         * g=0.5, b=0, alpha=1 gives 0xFF, 0x80 (127.5 + 0.5 = 128), 0x00 and 0xFF, which pack to
         * 0xFFFF8000 in the high word.
         */
        @JvmStatic
        public fun packColorFloats(r: Float, g: Float, b: Float, alpha: Float, colorSpace: ColorModel): Long {
            if (colorSpace.isSrgb) {
                val r = ((r.coerceIn(0.0f, 1.0f) * 255.0f) + 0.5f).toInt() shl 16
                val g = ((g.coerceIn(0.0f, 1.0f) * 255.0f) + 0.5f).toInt() shl 8
                val b = ((b.coerceIn(0.0f, 1.0f) * 255.0f) + 0.5f).toInt()
                val a = ((alpha.coerceIn(0.0f, 1.0f) * 255.0f) + 0.5f).toInt() shl 24
                // The ARGB Int is negative whenever alpha is 0x80 or more, so toLong sign-extends
                // it, but shl 32 pushes those extension bits out.
                return (a or r or g or b).toLong() shl 32
            } else {
                // The upper 32 bits of the packed model hold the component count
                if ((colorSpace.packed shr 32).toInt() != 3) {
                    failPrecondition("Color only works with ColorSpaces with 3 components")
                }

                val id: Int = colorSpace.id
                if (id == -1) {
                    failPrecondition("Unknown color space, please use a color space in ColorSpaces")
                }

                val rMin = colorSpace.getMinValue(0)
                val rMax = colorSpace.getMaxValue(0)
                // Each channel is clamped to the range the color space reports for that component,
                // not to 0..1.
                val rClamp = r.coerceAtLeast(rMin).coerceAtMost(rMax)

                val gMin = colorSpace.getMinValue(1)
                val gMax = colorSpace.getMaxValue(1)
                val gClamp = g.coerceAtLeast(gMin).coerceAtMost(gMax)

                val bMin = colorSpace.getMinValue(2)
                val bMax = colorSpace.getMaxValue(2)
                val bClamp = b.coerceAtLeast(bMin).coerceAtMost(bMax)

                // RGB values are encoded as half precision floats using only 48 bits
                val rh: Short = rClamp.float16Bits
                val gh: Short = gClamp.float16Bits
                // Final layout: red half in bits 48–63, green 32–47, blue 16–31, alpha 6–15 and id
                // 0–5. Masking each Short with 0xFFFF drops its sign extension so it cannot
                // overwrite higher fields. Alpha 0.5 becomes (511.5 + 0.5) = 512.
                val bh: Short = bClamp.float16Bits

                // Alpha is encoded using 10 bits
                val a: Int = (alpha.coerceIn(0.0f, 1.0f) * 1023.0f + 0.5f).toInt()

                // The color space id takes the last 6 bits
                return (id.toLong() and 0x3FL
                        or (a.toLong() and 0x03FF shl 6)
                        or (bh.toLong() and 0xFFFF shl 16)
                        or (gh.toLong() and 0xFFFF shl 32)
                        or (rh.toLong() and 0xFFFF shl 48))
            }
        }

        /**
         * Moves the value into the upper 32 bits, so 0x12 becomes 0x12_0000_0000.
         */
        @JvmStatic
        fun intToHighBits(value: Int) = value.toLong() shl 32

        @JvmStatic
        fun longToHighBits(value: Long) = value shl 32

        /**
         * Uses the same layout as packColorFloats, but checks neither the component count nor the
         * id. Only alpha in the half-float branch is clamped, so red, green and blue are encoded
         * exactly as given.
         */
        @JvmStatic
        public fun packSrgbColor(red: Float, green: Float, blue: Float, alpha: Float, cs: ColorModel): Long {
            if (cs.isSrgb) {
                val a: Int = (alpha * 255.0f + 0.5f).toInt() shl 24
                val r: Int = (red * 255.0f + 0.5f).toInt() shl 16
                val g: Int = (green * 255.0f + 0.5f).toInt() shl 8
                val b: Int = (blue * 255.0f + 0.5f).toInt()
                return intToHighBits(a or r or g or b)
            } else {
                val rh = red.float16Bits
                val gh = green.float16Bits
                val bh = blue.float16Bits

                // Alpha is encoded using 10 bits
                val a: Int = (alpha.coerceIn(0.0f, 1.0f) * 1023.0f + 0.5f).toInt()

                // The color space id takes the last 6 bits
                return (cs.id.toLong() and 0x3FL
                        or (a.toLong() and 0x03FF shl 6)
                        or (bh.toLong() and 0xFFFF shl 16)
                        or (gh.toLong() and 0xFFFF shl 32)
                        or (rh.toLong() and 0xFFFF shl 48))
            }
        }

        /**
         * Composites c0 over c1: the output alpha is a0 + a1·(1 − a0), and each channel is the
         * alpha-weighted sum divided by that alpha. For example, c0 red at alpha 0.5 over c1 blue
         * at alpha 1 gives alpha 1, red 0.5 and blue 0.5.
         */
        @JvmStatic
        public fun lerpColors(c0: Long, c1: Long): Long {
            // c0 is converted into c1's space so the arithmetic mixes like values, and the result
            // is packed in c1's space.
            val v0 = c0.convertTo(c1.colorSpace)
            val adjAlpha = c1.alpha * (1 - v0.alpha)
            val outAlpha = v0.alpha + adjAlpha
            // A zero output alpha would divide by zero and produce NaN, so each channel is forced
            // to 0 instead.
            val outRed =
                if (outAlpha == 0f) 0f else (v0.red * v0.alpha + c1.red * c1.alpha * (1 - v0.alpha)) / outAlpha
            val outGreen =
                if (outAlpha == 0f) 0f else (v0.green * v0.alpha + c1.green * c1.alpha * (1 - v0.alpha)) / outAlpha
            val outBlue =
                if (outAlpha == 0f) 0f else (v0.blue * v0.alpha + c1.blue * c1.alpha * (1 - v0.alpha)) / outAlpha
            return packSrgbColor(outRed, outGreen, outBlue, outAlpha, c1.colorSpace)
        }

        @JvmStatic
        public fun lerpColorsFraction(
            c0: Long,
            fraction: Float,
            c1: Long
        ): Long {
            val interpolationSpace = ColorSpaces.InterpolationSpace
            val color0 = c0.convertTo(interpolationSpace)
            val color1 = c1.convertTo(interpolationSpace)
            val a0 = color0.alpha
            val r0 = color0.red
            val g0 = color0.green
            val b0 = color0.blue
            val a1 = color1.alpha
            val r1 = color1.red
            val g1 = color1.green
            val b1 = color1.blue

            // Clamping means a fraction of 1.5 acts as 1 and a fraction of −1 acts as 0, so the
            // result stays between the endpoints.
            val adjFraction = fraction.coerceIn(0f, 1f)

            val a = lerp(a0, a1, adjFraction)
            val r = lerp(r0, r1, adjFraction)
            val g = lerp(g0, g1, adjFraction)
            val b = lerp(b0, b1, adjFraction)

            // The lerped components are still in the interpolation space, so they are packed there
            // first and then converted to c1's space.
            return packSrgbColor(r, g, b, a, interpolationSpace)
                .convertTo(c1.colorSpace)
        }

        /**
         * Rejects any color whose space is not an RGB model. Otherwise it linearizes each channel
         * with the space's transfer function and weights the results 0.2126, 0.7152 and 0.0722.
         */
        @JvmStatic
        public fun luminance(color: Long): Float {
            val cs = color.colorSpace
            if (!ColorModelKind.sameModel(cs.packed, ColorModelKind.Rgb)) {
                failPrecondition(
                    "The specified color must be encoded in an RGB color space. " +
                            "The supplied color space is ${ColorModelKind.modelName(cs.packed)}"
                )
            }

            // The model check above is what makes this cast to RgbColorSpace valid.
            cs as RgbColorSpace

            val eotf: (Double) -> Double = cs.transferFunction::convert
            val y = 0.2126 * eotf(color.red.toDouble()) +
                    0.7152 * eotf(color.green.toDouble()) +
                    0.0722 * eotf(color.blue.toDouble())
            // Clamping keeps the result in 0..1 even when an extended-range channel pushes the
            // weighted sum outside it.
            return y.toFloat().coerceIn(0f, 1f)
        }

        /**
         * Returns defaultValue when the property is absent or unreadable, and the default is not
         * range-checked. A value that is not a number, or falls outside from..to, throws
         * IllegalStateException. For example, "5" with a range of 1..3 fails the check.
         */
        @JvmStatic
        fun getSystemPropertyLong(propertyName: String, defaultValue: Long, from: Long, to: Long): Long {
            var propertyString: String? = null
            // A SecurityException leaves propertyString null, so a denied read behaves like an
            // unset property.
            try {
                propertyString = System.getProperty(propertyName)
            } catch (e: SecurityException) {
                // Property access is not permitted
            }
            val result: Long = when {
                propertyString != null -> {
                    val parsedValue = propertyString.toLongOrNull()
                        ?: error("System property '$propertyName' has unrecognized value '$propertyString'")
                    check(parsedValue in from..to) { "System property '$propertyName' should be in range $from..$to, but is '$parsedValue'" }
                    parsedValue
                }
                else -> defaultValue
            }
            return result
        }

        /**
         * Because the range defaults to 1..Int.MAX_VALUE, toInt cannot truncate a value that
         * passed the check.
         */
        @JvmStatic
        fun getSystemPropertyInt(propertyName: String, defaultValue: Int, from: Int = 1, to: Int = Int.MAX_VALUE): Int
            = getSystemPropertyLong(propertyName, defaultValue.toLong(), from.toLong(), to.toLong()).toInt()

        /**
         * Converts to sRGB first because only that layout keeps the ARGB word in the upper 32
         * bits.
         */
        @JvmStatic
        fun toHighInt(c : Long): Int {
            val packed = c.convertTo(ColorSpaces.Srgb)
            return ((packed ushr 32).toInt())
        }

        // Interprets the value as unsigned
        @JvmStatic
        fun toDouble(long: Long): Double {
            // Splitting at bit 11 with ushr keeps the high part non-negative and within a double's
            // 53-bit mantissa. For example, −1L gives 2047 + (2^53 − 1)·2048, which rounds to
            // 2^64.
            val lsb = long and 0x7ff
            val msb = (long ushr 11).toDouble() * 0x800
            return (lsb + msb).toDouble()
        }

        // Converts a float to the bits of a half precision float
        private val Float.float16Bits: Short
            get() {
                // Takes the sign, the 8-bit exponent and the 23-bit mantissa from the float's raw
                // bits. For example, 1.0f (0x3F800000) has exponent 127 and becomes 0x3C00.
                val bits = this.toRawBits()
                val sign = bits ushr 31
                var exp = (bits ushr 23) and 0xff
                val mantissa = bits and 0x7fffff
                val outExp: Int
                val outMantissa: Int
                // The maximum exponent marks NaN or infinity. NaN keeps a nonzero mantissa
                // (0x200), and infinity keeps zero.
                if (exp == 0xff) {
                    outMantissa = if (mantissa != 0) 0x200 else 0
                    outExp = 0x1f
                } else {
                    // Subtracting 112 rebiases the exponent from 127 to 15, so 127 becomes 15.
                    exp -= 112
                    // An exponent of 31 or more is too large for a half and becomes infinity; for
                    // example, 70000f maps to 0x7C00.
                    if (exp >= 0x1f) {
                        outExp = 0x1f
                        outMantissa = 0
                    } else if (exp <= 0) {
                        // Results below the normal half range become subnormals. More than 10
                        // steps below the range they flush to zero.
                        if (exp >= -10) {
                            // The implicit leading 1 is restored before the shift, so the
                            // subnormal keeps the value's magnitude.
                            val shifted = (mantissa or 0x800000) shr (1 - exp)
                            outMantissa = (if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
                        } else {
                            outMantissa = 0
                        }
                        outExp = 0
                    } else {
                        // Keeps the top 10 of the 23 mantissa bits. When dropped bit 12 is set,
                        // the value rounds up by one, and a mantissa carry rolls into the
                        // exponent.
                        outMantissa = mantissa shr 13
                        outExp = exp
                        if ((bits and 0x1000) != 0) {
                            return ((((outExp shl 10) or outMantissa) + 1) or (sign shl 15)).toShort()
                        }
                    }
                }
                // Assembles the half from the sign in bit 15, the 5-bit exponent in bits 10–14 and
                // the 10-bit mantissa.
                return ((sign shl 15) or (outExp shl 10) or outMantissa).toShort()
            }
    }

    override fun zza(): Any {
        return zzmz.zzay()
    }
}
