package unnamed

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.CoroutineScope

/** Screen size in dp, from the current configuration. */
data class ScreenSize(val widthDp: Int, val heightDp: Int)

val LocalScreenSize = staticCompositionLocalOf { ScreenSize(0, 0) }

/** Resources localized for the selected edition. */
val LocalAppResources = staticCompositionLocalOf<Resources> { error("LocalAppResources not provided") }

val LocalThemeProvider = staticCompositionLocalOf<ThemeProvider> { error("LocalThemeProvider not provided") }

@Composable
fun rememberScreenSize(): ScreenSize {
    val configuration = LocalConfiguration.current
    return ScreenSize(configuration.screenWidthDp, configuration.screenHeightDp)
}

/** Runs [block] once, when entering the composition. */
@Composable
fun LaunchedOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}
