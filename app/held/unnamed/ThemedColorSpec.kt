/*
 * Supplies text colours for the enabled, disabled and focused states. The colours come from two
 * fixed values, the theme accent and ColorValue.Default. Each state method returns a newly created
 * mutable Compose state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class ThemedColorSpec(
    val enabledColor: Long,
    val disabledColor: Long,
) : TextColorProvider {

    /**
     * Same value as enabledColor; disabledColorValue returns it.
     */
    val contentColor: Long = enabledColor
    /**
     * Fixed default; focusedColorValue returns it, and enabledColorState uses it when enabled is
     * true.
     */
    val focusedColor: Long = ColorValue.Default

    /**
     * Read during composition, so it follows the accent of the current LocalColorScheme.
     */
    override val enabledColorValue: Long
        @Composable
        get() = LocalColorScheme.current.accentColor()

    @Composable
    override fun enabledColorState(enabled: Boolean): State<ColorValue> {
        val color =
            when {
                enabled -> focusedColor
                else -> enabledColor
            }
        return mutableStateOf(ColorValue(color))
    }

    override val disabledColorValue: Long
        @Composable
        get() = contentColor

    @Composable
    override fun disabledColorState(enabled: Boolean): State<ColorValue> {
        val color =
            when {
                // The accent is read from the current composition on each call.
                enabled -> LocalColorScheme.current.accentColor()
                else -> disabledColor
            }
        return mutableStateOf(ColorValue(color))
    }

    override val focusedColorValue: Long
        @Composable
        get() = focusedColor
}
