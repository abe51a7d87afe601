/*
 * Draws a featured article's image from its URL, clipped to corners rounded at 4 percent of its
 * size, with a themed placeholder shown until the image loads.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
fun AvatarImageContent(imageUrlHolder: FeaturedArticle) {
    ImageFromUrl(
        url = imageUrlHolder.imageUrl,
        modifier = Modifier
            .clip(RoundedCornerShape(4))
            .then(androidx.compose.foundation.layout.i.c),
        placeholder = imagePlaceholder(style = LocalAppTheme.current.placeholderStyle),
        sizeSpec = ImageSizeSpec.Fixed(0)
    )
}
