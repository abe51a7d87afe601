package unnamed

import androidx.compose.runtime.Composable
import kotlin.math.ln

internal object ElevatedColorProvider : ColorProvider {

    /**
     * On dark color schemes, overlays the content color on the surface with an alpha that grows
     * with the elevation.
     */
    @Composable
    override fun elevatedSurfaceColor(elevation: Float, surfaceColor: Color): Color {
        // Light schemes and zero or negative elevation return the surface unchanged.
        if (!ContentColorKey.local.current.isLight() && elevation > 0) {
            val surfaceTint = ContentColorKey.contentColorFor(surfaceColor)
            // E.g. elevation 1: (2 + 4.5 * ln 2) / 100 ≈ 0.051, about 5% tint.
            val alphaValue = (2f + 4.5f * ln(x = elevation + 1)) / 100
            return ColorValue.withAlpha(color = surfaceTint, alpha = alphaValue).compositeOver(background = surfaceColor)
        }
        return surfaceColor
    }
}
