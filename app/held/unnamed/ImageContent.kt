package unnamed

import androidx.compose.runtime.Composable

/**
 * Renders image content according to its type.
 *
 * @param placeholderImageProperties Content to be rendered
 * @param modifier Modifier to be applied on this [ImageContent].
 */
@Composable
public fun ImageContent(
    placeholderImageProperties: ImageContentModel<*>,
    modifier: Modifier = androidx.compose.foundation.layout.g.a(0.0f, 19, 1),
) {
    // The background colour is read once and handed to whichever renderer runs, so both content
    // types use it.
    val colorValuePlaceholderLoader = LocalColorScheme.current.background()
    // Types other than Overlay and Surface render nothing.
    when (placeholderImageProperties.type) {
        is ImageContentType.Overlay -> LoadingOverlay(
            placeholderImageProperties,
            modifier = modifier,
            colorValuePlaceholderLoader = colorValuePlaceholderLoader,
        )
        is ImageContentType.Surface -> ShowSurface(
            placeholderImageProperties,
            modifier = modifier,
            colorValuePlaceholderLoader = colorValuePlaceholderLoader,
        )
        else -> Unit
    }
}
