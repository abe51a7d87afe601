package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

enum class RemoteImageStyle { Default }

/** What a remote image shows until (or instead of) the loaded image. */
class ImagePlaceholder(val painter: Painter, val size: Dp, val tint: Color)

@Composable
fun rememberImagePlaceholder(source: ImageSource2.IconRes, size: Dp, tint: Color): ImagePlaceholder {
    val painter = painterResource(source.value)
    return remember(painter, size, tint) { ImagePlaceholder(painter, size, tint) }
}

/** The image at [url], loaded off the main thread; the placeholder while it loads or when it can't be. */
@Composable
fun RemoteImage(
    url: ImageUrl,
    modifier: Modifier = Modifier,
    style: RemoteImageStyle = RemoteImageStyle.Default,
    placeholder: ImagePlaceholder? = null,
) {
    val bitmap by produceState<ImageBitmap?>(null, url) {
        if (url.value.isNotBlank()) {
            value = withContext(Dispatchers.IO) {
                runCatching { URL(url.value).openStream().use { BitmapFactory.decodeStream(it)?.asImageBitmap() } }.getOrNull()
            }
        }
    }
    val loaded = bitmap
    if (loaded != null) {
        Image(loaded, contentDescription = null, modifier = modifier)
    } else if (placeholder != null) {
        Icon(placeholder.painter, contentDescription = null, modifier = modifier.size(placeholder.size), tint = placeholder.tint)
    }
}
