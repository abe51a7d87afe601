/*
 * Singleton function that turns a ColorHex into a Color via toColor.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex

public object ToColorFunction : Function1<ColorHex, Color> {
    override fun invoke(colorHex: ColorHex): Color =
        colorHex.toColor()
}
