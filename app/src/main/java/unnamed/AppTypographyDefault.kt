package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/**
 * The text style StatusContentKt's status lines call (the held AppTypography.kt is another version, a full type
 * scale on TypographyScale).
 */
object AppTypography {
    @Composable
    @ReadOnlyComposable
    fun getDefaultTextStyle(): TextStyle = AppTheme.typography.captionSmall
}
