package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp

enum class ImageFit { Cover }

/** A remote image's style: a plain placeholder of [placeholderColor] while it loads. */
fun imageStyle(fit: ImageFit, placeholderSize: Float, placeholderColor: Color): RemoteImageStyle =
    RemoteImageStyle(ImagePlaceholder.Painted(ColorPainter(placeholderColor), placeholderSize.dp, placeholderColor), placeholderSize.dp)
