package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The current theme's colours and text styles. */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current

    val typography: AppTextStyles
        @Composable @ReadOnlyComposable get() = LocalTextStyles.current
}
