/*
 * Draws an image from a URL at full width in a 16:9 frame and, when a source text is present,
 * overlays it as a caption in the bottom-end corner. The Box stacks children in order, so the
 * caption is drawn over the image; while loading, the image shows the theme's placeholder.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

@Composable
fun ShowImageWithCaption(
    data: ImageWithCopyright,
    modifier: Modifier = Modifier,
) {
    Box {
        val imageUrl = ImageUrl(data.url)
        ImageFromUrl(
            imageUrl,
            modifier.then(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
            ),
            placeholder = imagePlaceholder(image = LocalAppImages.current.placeholder),
        )
        val source = data.source
        // A null, empty or whitespace-only source shows no caption; otherwise the text sits on a
        // black strip at 30% opacity with small side and bottom padding.
        if (source != null && source.isNotBlank()) {
            AppText(
                source,
                LocalAppTypography.current.imageCaption,
                Modifier
                    .align(Alignment.BottomEnd)
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                    .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
            )
        }
    }
}
