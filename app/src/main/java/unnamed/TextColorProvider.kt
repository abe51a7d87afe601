/*
 * Supplies text colors as Long values, with composable functions that return a color state chosen
 * by an enabled flag.
 */
package unnamed

import androidx.compose.runtime.Composable

interface TextColorProvider {
    val enabledColor: Long
    val disabledColor: Long
    val focusedColor: Long

    @Composable
    fun enabledColorState(enabled: Boolean): ValueProvider5<Long>

    @Composable
    fun disabledColorState(enabled: Boolean): ValueProvider5<Long>
}
