package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp

/** The current theme's colours and text styles. */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current

    val typography: AppTextStyles
        @Composable @ReadOnlyComposable get() = LocalTextStyles.current

    val dimensions: AppDimensions = AppDimensions
}

/** The screen's side margin and the cards' corner radius. */
object AppDimensions {
    val screenHorizontalPadding = 16.dp
    val cardCornerRadius = 8.dp
}
