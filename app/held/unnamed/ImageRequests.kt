package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/**
 * Returns [item] when it already is an [ImageRequest]; otherwise builds a request for it,
 * remembered per context and item.
 */
@Composable
public fun rememberImageRequest(item: Any?): ImageRequest {
    if (item is ImageRequest) return item

    val context = LocalContext.current
    // Keyed on context and item, so either one changing rebuilds the request. Otherwise the same
    // request is reused across recompositions.
    return remember(context, item) {
        ImageRequest.Builder(context).data(item).build()
    }
}

public val zeroConstraints = SizeBounds.create(0, 0)
public val placeholderProvider = PlaceholderProvider(EmptyPlaceholder)

/**
 * coerceIn throws if the minimum exceeds the maximum.
 */
public fun SizeBounds.coerceWidth(width: Float) =
    width.coerceIn(minWidth, maxWidth)

public fun SizeBounds.coerceHeight(height: Float) =
    height.coerceIn(minHeight, maxHeight)
