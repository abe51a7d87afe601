package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/** The outline an image is cut to. */
sealed class ImageShape(val shape: Shape) {
    data object Circle : ImageShape(CircleShape)
    data object Square : ImageShape(RectangleShape)
    class Rounded(radius: Int) : ImageShape(RoundedCornerShape(radius.dp))
}

/** What shows while an image loads, when it fails or when there is no URL. */
sealed class ImagePlaceholder {
    class Resource(@DrawableRes val id: Int) : ImagePlaceholder()
}

/** How a remote image shows its placeholder: the placeholder and the size it is drawn in. */
class RemoteImageStyle(val placeholder: ImagePlaceholder, val placeholderSize: Dp)

object RemoteImageDefaults {
    fun style(placeholder: ImagePlaceholder, placeholderSize: Dp) = RemoteImageStyle(placeholder, placeholderSize)
}

/**
 * Loads [imageUrl] (coil) cut to [shape]; without a URL, while loading or on failure it shows the
 * style's placeholder.
 */
@Composable
fun RemoteImage(
    imageUrl: ImageUrl,
    modifier: Modifier = Modifier,
    shape: ImageShape = ImageShape.Square,
    style: RemoteImageStyle,
) {
    val placeholder = when (val p = style.placeholder) {
        is ImagePlaceholder.Resource -> painterResource(p.id)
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
