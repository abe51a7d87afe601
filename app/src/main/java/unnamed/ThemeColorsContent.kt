package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colour StatusContentKt's status lines call (the held ThemeColors.kt is another version, on ArgbColor and
 * ThemeColorSet).
 */
object ThemeColors {
    val content: Color
        @Composable @ReadOnlyComposable get() = AppTheme.colors.secondaryText
}
