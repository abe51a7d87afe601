package unnamed

import androidx.compose.ui.graphics.Color

/** The app's colours under the name the player reads them by: the built [LocalColorScheme]. */
val LocalThemeColors = LocalColorScheme

/** Fixed colours of the video player's overlay. */
object ValueColor {
    val background = Color(0xFF000000)
    val placeholder = Color(0xFF3A3A3A)
    val content = Color(0xFFFFFFFF)
}
