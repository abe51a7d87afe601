package unnamed

import androidx.compose.ui.graphics.Color

/** Fixed colours that stay the same in light and dark mode. */
object Palette {
    val CheckTint = Color(0xFFFFFFFF)
    val divider = Color(0x1F000000)
}

/** The round badge behind the check mark of the selected entry. */
val SelectedBadgeColor = Color(0xFF0B5CAD)
