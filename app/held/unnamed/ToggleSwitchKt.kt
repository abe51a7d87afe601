/*
 * Wraps pcf.a as a switch with default app thumb and track colors. The callback it passes is
 * rebuilt only when onCheckedChange changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    modifier: Modifier = Modifier,
    colors: TextStyleProvider = SwitchColorDefaults.colors(
        AppColors.thumb,
        AppColors.checkedTrack,
        AppColors.thumb,
        AppColors.uncheckedTrack
    )
) {
    // Keeps the same callback instance until onCheckedChange changes
    val onChange = remember(onCheckedChange) { { value: Boolean -> onCheckedChange(value) } }
    // Passes checked, the stable callback and the modifier by position, and colors by name.
    pcf.a(
        checked,
        onChange,
        modifier,
        colors = colors,
    )
}
