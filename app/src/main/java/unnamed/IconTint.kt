package unnamed

import androidx.compose.ui.graphics.Color

/** How [PaddedLabel] tints its icon: [Original] keeps the drawable's own colours. */
enum class IconTint(val color: Color) {
    Original(Color.Unspecified),
}
