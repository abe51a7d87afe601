package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Shows the image at the given URL, using the competition fallback drawable.
 *
 * @param url The image URL to display.
 * @param modifier An optional `Modifier` for the image.
 * @param contentScale How the image is scaled to fit its bounds.
 * @param colorFilter The color filter for the image; defaults to `ImageColorFilter.Default`.
 * @param loadingState The loading state; defaults to `ImageLoadingState.Placeholder`.
 * @param placeholderProperties Properties of the placeholder.
 * @param contentDescription An optional accessibility description for the image content.
 * @param sizeSpec Specifications for sizing the image; defaults to `ImageSizeSpec.Default`.
 * @param useDarkTheme Defaults to `false`.
 * @param onLoadFailed An optional callback passed on to the image content.
 */
@Composable
fun FallbackImage(
    url: ImageUrl,
    modifier: Modifier = Modifier,
    contentScale: qx3 = qx3.a.b,
    colorFilter: ImageColorFilter = ImageColorFilter.Default,
    loadingState: ImageLoadingState = ImageLoadingState.Placeholder,
    placeholderProperties: ImagePlaceholderProperties = AppIconDefaults.createAppIcon(),
    contentDescription: String? = null,
    sizeSpec: ImageSizeSpec = ImageSizeSpec.Default,
    useDarkTheme: Boolean = false,
    onLoadFailed: (() -> Unit)? = null,
) {
    // The fallback is always the competition drawable; callers cannot pick another one through
    // this function.
    val fallbackResId = R.drawable.ic_fallback_competition
    // Every other parameter is passed through unchanged. Placeholder, loading and failure
    // behaviour, including when onLoadFailed runs, are therefore decided by FallbackImageContent
    // and not here.
    FallbackImageContent(
        fallbackResId = fallbackResId,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
        loadingState = loadingState,
        placeholderProperties = placeholderProperties,
        sizeSpec = sizeSpec,
        url = url,
        contentDescription = contentDescription,
        onLoadFailed = onLoadFailed,
        useDarkTheme = useDarkTheme,
    )
}
