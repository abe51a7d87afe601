package unnamed

import androidx.core.graphics.ColorUtils

/** Mixes two colours: ratio 0 gives the first, 1 the second. */
object ColorBlender {
    fun blend(ratio: Float, color1: Int, color2: Int): Int = ColorUtils.blendARGB(color1, color2, ratio)
}
