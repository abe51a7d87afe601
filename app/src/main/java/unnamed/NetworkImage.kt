package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/** The width an image is asked for in. */
enum class ImageSize(val width: Int) { Big(810) }

/**
 * Loads [imageUrl] at [size]'s width; while it loads, when it fails or without a URL, shows
 * [placeholder].
 */
@Composable
fun NetworkImage(
    modifier: Modifier,
    imageUrl: String?,
    size: ImageSize,
    placeholder: @Composable () -> Unit,
) {
    if (imageUrl == null) {
        Box(modifier) { placeholder() }
        return
    }
    val sized = imageUrl + (if ('?' in imageUrl) "&" else "?") + "width=" + size.width
    SubcomposeAsyncImage(
        model = sized,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { placeholder() },
        error = { placeholder() },
    )
}

/** What a card shows in place of its image. */
@Composable
fun MatchImagePlaceholder(data: MatchCardData) {
    Box(Modifier.fillMaxSize().background(LocalColorScheme.current.surfaceVariant))
}
