/*
 * Shared Compose Color constants, each written as an opaque ARGB literal with an 0xFF alpha byte.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val colorPrimary = Color(0xFF162842)
    val colorSecondary = Color(0xFF192D4A)
    val colorTertiary = Color(0xFF1F3452)
    val colorSurface = Color(0xFF263C5C)
    val colorBackground = Color(0xFFF25147)

}
