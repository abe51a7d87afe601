/*
 * Translates integer blend codes into Android graphics modes: toBlendMode returns a BlendMode and
 * toPorterDuffMode returns a PorterDuff.Mode. Each tests the receiver against the codes in turn
 * through BlendModeValue.isSame. Both use the same numbering, but the PorterDuff table covers
 * fewer codes, so one value can map differently in each.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.PorterDuff

// Unknown blend mode values fall back to SRC_OVER.
fun Int.toBlendMode(): BlendMode {
    // The first branch whose code matches wins; for example, 14 gives SCREEN and 28 gives
    // LUMINOSITY.
    return when {
        BlendModeValue.isSame(this, 0) -> BlendMode.CLEAR
        BlendModeValue.isSame(this, 1) -> BlendMode.SRC
        BlendModeValue.isSame(this, 2) -> BlendMode.DST
        BlendModeValue.isSame(this, 3) -> BlendMode.SRC_OVER
        BlendModeValue.isSame(this, 4) -> BlendMode.DST_OVER
        BlendModeValue.isSame(this, 5) -> BlendMode.SRC_IN
        BlendModeValue.isSame(this, 6) -> BlendMode.DST_IN
        BlendModeValue.isSame(this, 7) -> BlendMode.SRC_OUT
        BlendModeValue.isSame(this, 8) -> BlendMode.DST_OUT
        BlendModeValue.isSame(this, 9) -> BlendMode.SRC_ATOP
        BlendModeValue.isSame(this, 10) -> BlendMode.DST_ATOP
        BlendModeValue.isSame(this, 11) -> BlendMode.XOR
        // Code 12 becomes PLUS here and ADD in the PorterDuff mapping.
        BlendModeValue.isSame(this, 12) -> BlendMode.PLUS
        BlendModeValue.isSame(this, 13) -> BlendMode.MODULATE
        BlendModeValue.isSame(this, 14) -> BlendMode.SCREEN
        BlendModeValue.isSame(this, 15) -> BlendMode.OVERLAY
        BlendModeValue.isSame(this, 16) -> BlendMode.DARKEN
        BlendModeValue.isSame(this, 17) -> BlendMode.LIGHTEN
        BlendModeValue.isSame(this, 18) -> BlendMode.COLOR_DODGE
        BlendModeValue.isSame(this, 19) -> BlendMode.COLOR_BURN
        BlendModeValue.isSame(this, 20) -> BlendMode.HARD_LIGHT
        BlendModeValue.isSame(this, 21) -> BlendMode.SOFT_LIGHT
        BlendModeValue.isSame(this, 22) -> BlendMode.DIFFERENCE
        BlendModeValue.isSame(this, 23) -> BlendMode.EXCLUSION
        BlendModeValue.isSame(this, 24) -> BlendMode.MULTIPLY
        BlendModeValue.isSame(this, 25) -> BlendMode.HUE
        BlendModeValue.isSame(this, 26) -> BlendMode.SATURATION
        BlendModeValue.isSame(this, 27) -> BlendMode.COLOR
        BlendModeValue.isSame(this, 28) -> BlendMode.LUMINOSITY
        else -> BlendMode.SRC_OVER
    }
}

/**
 * Only codes 0 to 17 are listed here, and some differ from toBlendMode: 13 becomes MULTIPLY
 * instead of MODULATE, while 24 and every other code from 18 to 28 fall back to SRC_OVER. So 24
 * yields MULTIPLY as a BlendMode but SRC_OVER as a PorterDuff mode.
 */
fun Int.toPorterDuffMode(): PorterDuff.Mode {
    return when {
        BlendModeValue.isSame(this, 0) -> PorterDuff.Mode.CLEAR
        BlendModeValue.isSame(this, 1) -> PorterDuff.Mode.SRC
        BlendModeValue.isSame(this, 2) -> PorterDuff.Mode.DST
        BlendModeValue.isSame(this, 3) -> PorterDuff.Mode.SRC_OVER
        BlendModeValue.isSame(this, 4) -> PorterDuff.Mode.DST_OVER
        BlendModeValue.isSame(this, 5) -> PorterDuff.Mode.SRC_IN
        BlendModeValue.isSame(this, 6) -> PorterDuff.Mode.DST_IN
        BlendModeValue.isSame(this, 7) -> PorterDuff.Mode.SRC_OUT
        BlendModeValue.isSame(this, 8) -> PorterDuff.Mode.DST_OUT
        BlendModeValue.isSame(this, 9) -> PorterDuff.Mode.SRC_ATOP
        BlendModeValue.isSame(this, 10) -> PorterDuff.Mode.DST_ATOP
        BlendModeValue.isSame(this, 11) -> PorterDuff.Mode.XOR
        BlendModeValue.isSame(this, 12) -> PorterDuff.Mode.ADD
        BlendModeValue.isSame(this, 14) -> PorterDuff.Mode.SCREEN
        BlendModeValue.isSame(this, 15) -> PorterDuff.Mode.OVERLAY
        BlendModeValue.isSame(this, 16) -> PorterDuff.Mode.DARKEN
        BlendModeValue.isSame(this, 17) -> PorterDuff.Mode.LIGHTEN
        // Code 13 is tested last, after 14 to 17, and maps to MULTIPLY.
        BlendModeValue.isSame(this, 13) -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.SRC_OVER
    }
}
