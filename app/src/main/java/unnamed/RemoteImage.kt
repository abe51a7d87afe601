package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.clickable
import coil.compose.AsyncImage
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/** What shows while an image loads, when it fails or when there is no URL. */
sealed class ImagePlaceholder {
    class Resource(@DrawableRes val id: Int) : ImagePlaceholder()
    class Painted(val painter: Painter, val size: Dp, val tint: Color) : ImagePlaceholder()
}

@Composable
fun rememberImagePlaceholder(source: ImageSource2.IconRes, size: Dp, tint: Color): ImagePlaceholder {
    val painter = painterResource(source.value)
    return remember(painter, size, tint) { ImagePlaceholder.Painted(painter, size, tint) }
}

/** How a remote image shows its placeholder: the placeholder and the size it is drawn in. */
class RemoteImageStyle(val placeholder: ImagePlaceholder, val placeholderSize: Dp)

object RemoteImageDefaults {
    fun style(placeholder: ImagePlaceholder, placeholderSize: Dp) = RemoteImageStyle(placeholder, placeholderSize)
}

/**
 * Loads [imageUrl] (coil) cut to [shape]; without a URL, while loading or on failure it shows the
 * placeholder (the style's unless one is given).
 */
@Composable
fun RemoteImage(
    imageUrl: ImageUrl,
    modifier: Modifier = Modifier,
    shape: ImageShape = ImageShape.Square,
    style: RemoteImageStyle? = null,
    placeholder: ImagePlaceholder? = style?.placeholder,
) {
    val placeholder = when (placeholder) {
        is ImagePlaceholder.Resource -> painterResource(placeholder.id)
        is ImagePlaceholder.Painted -> placeholder.painter
        null -> null
    }
    AsyncImage(
        model = imageUrl.value.ifBlank { null },
        contentDescription = null,
        modifier = modifier.clip(shape.shape),
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Fit,
    )
}

/** [url]'s image, the full width of [modifier] when [fillWidth]; a tap calls [onClick]; [onStateChange] is not called (coil's states are not reported here). */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier,
    fillWidth: Boolean,
    contentDescription: String?,
    onStateChange: () -> Unit,
    onClick: () -> Unit,
) {
    AsyncImage(
        model = url.ifBlank { null },
        contentDescription = contentDescription,
        modifier = modifier.clickable(onClick = onClick),
        contentScale = if (fillWidth) ContentScale.FillWidth else ContentScale.Fit,
    )
}
