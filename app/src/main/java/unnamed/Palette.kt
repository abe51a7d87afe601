package unnamed

import androidx.compose.ui.graphics.Color

/** Fixed colours that stay the same in light and dark mode. */
object Palette {
    val PlaceholderTint = Color(0xFF8A8F96)
    val CheckTint = Color(0xFFFFFFFF)
}

/** The round badge behind the check mark of the selected entry. */
val SelectedBadgeColor = Color(0xFF0B5CAD)
