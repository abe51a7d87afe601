/*
 * Packs two floats into one Long and scales a packed size by a packed scale factor. The factor's
 * high 32 bits scale the width and its low 32 bits scale the height, and an unspecified factor is
 * rejected before each use.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

object PackedFloatUtils : ValueProvider2 {
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        // The mask stops val2's sign bit from spreading into the high half, so packing 1f and -1f
        // gives 0x3F800000BF800000.
        val result = val1.toRawBits().toLong() shl 32 or (val2.toRawBits().toLong() and 4294967295L)
        return result
    }

    @JvmStatic
    fun scaleSize(originalSize: Long, scaleFactor: Long): Long {
        val width = PackedSize.getWidth(originalSize)
        if (scaleFactor == ScaleFactorDefaults.unspecified) {
            ChannelSymbols.throwIllegalState("ScaleFactor is unspecified")
        }
        val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
        val height = PackedSize.getHeight(originalSize)
        if (scaleFactor == ScaleFactorDefaults.unspecified) {
            ChannelSymbols.throwIllegalState("ScaleFactor is unspecified")
        }
        val scaledHeight = Float.fromBits((scaleFactor and 4294967295L).toInt()) * height
        return SizeFactory.createSize(scaledWidth, scaledHeight)
    }

    override fun get(): Any {
        return zzmz.zzao()
    }
}
