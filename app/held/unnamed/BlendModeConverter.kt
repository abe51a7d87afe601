/*
 * Converts between a packed Long color with an integer blend-mode code and Android's
 * BlendModeColorFilter, in both directions. createColorFilter narrows the color with
 * ColorPacking.toHighInt and resolves the code with BlendModeHelperMethods.toBlendMode.
 * toColorFilterModel widens the filter's color with ColorPacking.intToHighBits, turns its mode
 * back into a code and keeps the original filter in the model.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter

object BlendModeConverter {

    fun createColorFilter(
        color: Long,
        blendMode: Int
    ): BlendModeColorFilter = BlendModeColorFilter(
        ColorPacking.toHighInt(color),
        BlendModeHelperMethods.toBlendMode(blendMode)
    )

    fun toColorFilterModel(colorFilter: BlendModeColorFilter): ColorFilterModel = ColorFilterModel(
        ColorPacking.intToHighBits(colorFilter.color),
        when (colorFilter.mode) {
            BlendMode.CLEAR -> 0
            BlendMode.SRC -> 1
            BlendMode.DST -> 2
            BlendMode.DST_OVER -> 4
            BlendMode.SRC_IN -> 5
            BlendMode.DST_IN -> 6
            BlendMode.SRC_OUT -> 7
            BlendMode.DST_OUT -> 8
            BlendMode.SRC_ATOP -> 9
            BlendMode.DST_ATOP -> 10
            BlendMode.XOR -> 11
            BlendMode.PLUS -> 12
            BlendMode.MODULATE -> 13
            BlendMode.SCREEN -> 14
            BlendMode.OVERLAY -> 15
            BlendMode.DARKEN -> 16
            BlendMode.LIGHTEN -> 17
            BlendMode.COLOR_DODGE -> 18
            BlendMode.COLOR_BURN -> 19
            BlendMode.HARD_LIGHT -> 20
            BlendMode.SOFT_LIGHT -> 21
            BlendMode.DIFFERENCE -> 22
            BlendMode.EXCLUSION -> 23
            BlendMode.MULTIPLY -> 24
            BlendMode.HUE -> 25
            BlendMode.SATURATION -> 26
            BlendMode.COLOR -> 27
            BlendMode.LUMINOSITY -> 28
            else -> 3
        },
        colorFilter
    )
}
