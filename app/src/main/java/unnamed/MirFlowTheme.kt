package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's values as screens read them in composition. */
object MirFlowTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current
}
