package unnamed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.annotation.DrawableRes
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Sealed, so a when over it covers Resource and Web only. Resource size defaults to 24.dp and Web
 * to 40.dp.
 */
sealed class ImageSource {
    /**
     * Represents a local resource image source loaded directly from resources.
     *
     * @param id The resource ID of the image.
     * @param size The size of the image.
     */
    data class Resource(
        @DrawableRes val id: Int,
        val size: Dp = 24.dp,
    ) : ImageSource()

    /**
     * Represents a web-based image source that will be loaded from a provided URL.
     *
     * @param url The URL of the image to be loaded.
     * @param placeholder The resource ID of the placeholder image.
     * @param size The size of the image.
     */
    data class Web(
        val url: ImageUrl,
        @DrawableRes val placeholder: Int,
        val imageTransformation: ImageColorFilter,
        val size: Dp = 40.dp,
    ) : ImageSource()

    /** An image served by address with its size (UrlWithSize); no source of the when above. */
    interface Remote
}
