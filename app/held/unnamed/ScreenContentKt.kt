/*
 * Shows a date picker inside a modal sheet, wrapped in a theme whose twelve color slots all take
 * the current surface color. The sheet's state comes from the caller, and selection and dismissal
 * go straight through to the picker.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun ScreenContent(
    state: ScreenState,
    date: CalendarDate,
    onDateSelected: (CalendarDate) -> Unit,
    onDismiss: () -> Unit
) {
    // These are read outside AppTheme, so they come from the enclosing scheme and not from the
    // theme built below.
    val colorScheme = LocalColorScheme.current.surface
    val error = LocalColorScheme.current.onSurface

    AppTheme(
        colors = ThemeColors4(
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            colorScheme,
            false,
        ),
        typography = ThemeTypography(),
        shapes = LocalThemeShapes.current
    ) {
        // Value changes from the sheet are ignored here, leaving the passed-in state as its only
        // input.
        ModalSheet(
            state,
            ListOptions(true, true, SecurePolicy.Inherit, true),
            colorScheme,
            RoundedCornerShape(10.dp),
            elevation = 8.dp,
            showHandle = false,
            onValueChange = {}
        ) {
            DatePickerContent(date, onDateSelected, onDismiss, error, colorScheme)
        }
    }
}
