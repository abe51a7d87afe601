/*
 * Converts a ColorHex to a ColorValue by wrapping toColor's result.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex

object ToColorFunction2 : Function1<ColorHex, ColorValue> {
    override fun invoke(hex: ColorHex): ColorValue =
        ColorValue(toColor(hex))
}
