/*
 * Draws one row of a favourites list. From start to end it holds an optional reorder handle, a
 * clickable group of a small remote image and one line of styled text, a flexible spacer, and,
 * when the star state is enabled, a 24 dp tappable star. Colours and text style come from the
 * composition-local scheme. The star's own click handler and icons come from StarStateEnabled, so
 * any other star state hides it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

@Composable
fun FavoriteItem(
    imageUrl: ImageUrl,
    placeholderRes: Int,
    isCircleImage: Boolean,
    starState: StarState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    contentText: List<StyledText> = emptyList(),
    isReorderable: Boolean = false,
) {
    // Only a visible star state gets the favourite icon at the end of the row.
    val hasStar = starState is StarState.StarStateEnabled
    // The image is clipped to a circle or a square, and its placeholder is a 12 dp tinted icon
    // built from placeholderRes.
    val imageShape = if (isCircleImage) ImageShape.Circle else ImageShape.Square
    Row(
        modifier = modifier.then(
            Modifier
                .background(LocalColorScheme.current.background, RectangleShape)
                .padding(start = 16.dp, top = 11.dp, end = if (hasStar) 12.dp else 16.dp, bottom = 11.dp),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The reorder handle sits outside the clickable group, so tapping it does not fire
        // onClick.
        if (isReorderable) {
            Icon(
                painterResource(R.drawable.ic_reorder),
                null,
                Modifier.padding(end = 16.dp).size(24.dp, 24.dp),
                LocalColorScheme.current.iconTint,
            )
        }
        // The handler is remembered against onClick, so a new lambda from the caller replaces it.
        val onItemClick = remember(onClick) { onClick }
        // Only the image and text take the item click. The star has its own handler.
        Row(
            modifier = Modifier.clickable(true, onClick = onItemClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(
                imageUrl,
                Modifier.padding(vertical = 2.dp).size(20.dp).clip(imageShape.shape),
                placeholder = rememberImagePlaceholder(ImageSource2.IconRes(placeholderRes), 12.dp, LocalColorScheme.current.iconTint),
            )
            // Long text is cut to one ellipsized line and gets 12 dp end padding next to a star.
            Text(
                toAnnotatedString(contentText),
                Modifier.padding(start = 16.dp, end = if (hasStar) 12.dp else 0.dp),
                color = LocalColorScheme.current.onBackground,
                style = LocalTextStyles.current.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The weighted spacer takes the leftover width, which pushes the star to the row's end.
        Spacer(Modifier.weight(1f).fillMaxWidth())
        if (hasStar) {
            // hasStar was checked above, so the cast to StarStateEnabled succeeds, and the handler
            // is remembered per star state.
            val onStarClick = remember(starState) { (starState as StarState.StarStateEnabled).onClick }
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onStarClick)
                    .testTag("FAVORITE_ICON"),
                contentAlignment = Alignment.Center,
            ) {
                val visibleState = starState as StarState.StarStateEnabled
                // An enabled star shows the filled icon in the primary colour. Otherwise it shows
                // the outline icon in the icon tint.
                Icon(
                    painterResource(if (visibleState.enabled) visibleState.iconFilledRes else visibleState.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp, 16.dp),
                    tint = if (visibleState.enabled) LocalColorScheme.current.primary else LocalColorScheme.current.iconTint,
                )
            }
        }
    }
}
