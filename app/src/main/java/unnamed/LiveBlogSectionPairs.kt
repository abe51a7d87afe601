/*
 * Maps a background color to four gradient stops at positions 0, 0.328125, 0.708333 and 1, with
 * alpha 0, 0.3, 0.8 and the color's own alpha.
 */
package unnamed

import kotlin.Pair

object LiveBlogSectionPairs :
    (ColorValue) -> Array<Pair<Float, ColorValue>> by { bkgrndColorValue ->
        val colorValue = bkgrndColorValue.value
        arrayOf<Pair<Float, ColorValue>>(
            0.0f to ColorValue(ColorValue.withAlpha(colorValue, 0.0f)),
            0.328125f to ColorValue(ColorValue.withAlpha(colorValue, 0.3f)),
            0.708333f to ColorValue(ColorValue.withAlpha(colorValue, 0.8f)),
            1.0f to ColorValue(colorValue),
        )
    }
