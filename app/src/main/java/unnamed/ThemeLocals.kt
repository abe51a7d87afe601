package unnamed

import androidx.compose.ui.graphics.Color

/** The theme's composition locals as TeamPageContent consumes them: its colours. */
object ThemeLocals {
    val colors = LocalColorScheme
}

/** The theme's background colour. */
fun ColorScheme.backgroundColor(): Color = background
