/*
 * Color set for a toggle that holds seven packed color values and serves them through
 * TextColorProvider. Plain getters return the container, content and disabled colors, while the
 * two composable functions pick an on or off color for the enabled or disabled style and return it
 * as state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

class ToggleColors(
    containerColorValue: Long,
    colorValue: Long,
    disabledColorValue: Long,
    disabledStateOnColor: Long,
    disabledStateOffColor: Long,
    enabledStateOnColor: Long,
    enabledStateOffColor: Long
) : TextColorProvider {

    private val containerColorValue: Long = containerColorValue
    private val colorValue: Long = colorValue
    private val disabledColorValue: Long = disabledColorValue
    private val disabledStateOnColor: Long = disabledStateOnColor
    private val disabledStateOffColor: Long = disabledStateOffColor
    private val enabledStateOnColor: Long = enabledStateOnColor
    private val enabledStateOffColor: Long = enabledStateOffColor

    override val containerColor: Long
        get() = containerColorValue


    @Composable
    override fun enabledColorState(enabled: Boolean): State<ColorValue> {
        return rememberUpdatedState(ColorValue(if (enabled) this.enabledStateOnColor else this.enabledStateOffColor))
    }

    override val disabledColor: Long
        get() = disabledColorValue


    @Composable
    override fun disabledColorState(enabled: Boolean): State<ColorValue> {
        return rememberUpdatedState(ColorValue(if (enabled) this.disabledStateOnColor else this.disabledStateOffColor))
    }

    override val color: Long
        get() = colorValue

}
