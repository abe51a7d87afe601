/*
 * Shows a slider spec's ShowSurface on a full-width background, coloured primary when selected and
 * surface otherwise.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShowSurfaceRow(file: FeedSection.Slider.TypedSpec) {
    // Callers must pass a Selectable spec; any other subtype fails this cast.
    val spec = file as FeedSection.Slider.TypedSpec.Selectable
    val color = if (spec.isSelected) LocalAppColors.current.primary else LocalAppColors.current.surface
    // Order matters: the screen padding sits outside the background, while the later padding, 8dp
    // top and 24dp bottom, lies inside the coloured area.
    Box(
        modifier = Modifier
            .padding(horizontal = LocalAppDimens.current.screenPadding)
            .background(color)
            .fillMaxWidth()
            .padding(start = OddRowPadding, top = 8.dp, end = OddRowPadding, bottom = 24.dp)
    ) {
        ShowSurface(
            sliderData = spec.source,
            contentPadding = PaddingValues(),
            variant = DefaultShowSurfaceVariant,
            background = SurfaceBackground.Transparent
        )
    }
}
