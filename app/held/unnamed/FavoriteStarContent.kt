/*
 * Draws a clickable star icon whose drawable, color and content description follow isFavorite, and
 * passes the given itemId to onFavoriteClick when it is tapped.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.editorial.R

@Composable
private fun FavoriteStarContent(
    itemId: Int,
    isFavorite: Boolean,
    onFavoriteClick: (Int) -> Unit,
) {
    // The same 20 dp value is used for both width and height, so the icon stays square.
    val customDim = 20
    PaddedLabel(
        icon = if (isFavorite) {
            R.drawable.ic_star_filled
        } else {
            R.drawable.ic_star
        },
        padding = IconSize.Fixed(customDim.dp, customDim.dp),
        color = if (isFavorite) {
            ColorScheme.current.activeColor()
        } else {
            ColorScheme.current.inactiveColor()
        },
        modifier = Modifier.clickableArea { onFavoriteClick(itemId) },
        contentDescription = "Star, ${if (isFavorite) "filled" else "empty"}",
    )
}
