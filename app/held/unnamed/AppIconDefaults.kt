/*
 * Composable factory that builds one ImagePlaceholderProperties for an app icon from a painter, a
 * size and two colors. The size is wrapped as DpValue and the colors as ColorValue, and each goes
 * through MeasurementDefaultProvider.rememberDrawableState. Both color defaults read
 * LocalColorScheme.current, so they follow the scheme of the calling composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.nornera.mobile.android.common.ui.R

object AppIconDefaults {
    @Composable
    fun createAppIcon(
        painter: ImageSource = ImageSource.Resource(R.drawable.alias_appIcon),
        size: Float = 24f,
        iconContentColor: ColorValue? = ColorValue(LocalColorScheme.current.iconContent),
        background: Long = LocalColorScheme.current.iconBackground
    ): ImagePlaceholderProperties {
        return ImagePlaceholderProperties(
            painter,
            MeasurementDefaultProvider.rememberDrawableState(DpValue(size)),
            MeasurementDefaultProvider.rememberDrawableState(iconContentColor),
            MeasurementDefaultProvider.rememberDrawableState(ColorValue(background)),
        )
    }
}
