/*
 * Lays out a title and body text in a padded column, separated by fixed 16dp gaps, then a row of
 * up to two tappable text labels. Each label appears only when its resource id is non-null. Its
 * text is resolved from that id, and a tap runs the matching callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActionButtonsContent(
    primaryText: String,
    secondaryText: String,
    primaryActionLabelRes: Int?,
    primaryAction: () -> Unit,
    secondaryActionLabelRes: Int?,
    secondaryAction: () -> Unit,
) {
    // Padding is applied on the top only. The column wraps its height, so it sizes itself to the
    // title, the body and the action row.
    Column(modifier = Modifier.padding(top = 16.dp).fillMaxWidth().wrapContentHeight()) {
        AppText(
            text = primaryText,
            style = AppTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
        )
        AppSpacer(modifier = Modifier.height(16.dp))
        AppText(
            text = secondaryText,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
        )
        AppSpacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // A null primaryActionLabelRes drops this label entirely, so primaryAction cannot be
            // reached. If both ids are null, the row stays empty.
            primaryActionLabelRes?.let {
                // clickable is applied before padding, so the 16dp side padding counts as part of
                // the tap area. The one-line ellipsis cap stops a long label from making the row
                // taller.
                AppText(
                    modifier =
                        Modifier
                            .clickable { primaryAction() }
                            .wrapContentWidth()
                            .padding(start = 16.dp, end = 16.dp),
                    text = resolveString(it),
                    style = AppTheme.typography.labelLarge,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // This label sits right after the primary one with no spacer between them, so only
            // their own 16dp side padding separates the two.
            secondaryActionLabelRes?.let {
                AppText(
                    modifier =
                        Modifier
                            .clickable { secondaryAction() }
                            .wrapContentWidth()
                            .padding(start = 16.dp, end = 16.dp),
                    text = resolveString(it),
                    style = AppTheme.typography.labelLarge,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
