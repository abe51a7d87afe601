package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The text style StatusContentKt's status lines call (the held AppTypography.kt is another version, a full type
 * scale on TypographyScale).
 */
object AppTypography {
    @Composable
    @ReadOnlyComposable
    fun getDefaultTextStyle(): TextStyle = AppTheme.typography.captionSmall

    /** PlayerStatRow's values: regular and bold, with tabular figures. */
    val bodyNormalTabular: TextStyle
        @Composable @ReadOnlyComposable get() = AppTheme.typography.bodyMedium.copy(fontFeatureSettings = "tnum")

    val bodyBoldTabular: TextStyle
        @Composable @ReadOnlyComposable get() = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold, fontFeatureSettings = "tnum")
}
