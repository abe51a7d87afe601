/*
 * Composable that resolves a string resource into a content description and passes it, with the
 * modifier and optional image URL, to AppIcon.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

@Composable
fun UrlImage(
    @StringRes contentDescriptionResId: Int,
    modifier: Modifier = Modifier,
    url: ImageUrl? = null,
) {
    AppIcon(
        contentDescription = stringResource(contentDescriptionResId),
        modifier = modifier,
        url = url,
    )
}
