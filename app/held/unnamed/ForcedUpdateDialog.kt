/*
 * Shows the update dialog for the controller's current dialog settings. It takes the description,
 * button text and dismissibility from those settings and wires the primary button and dismissal to
 * the update and hide actions of ScreenController2.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.forcedupdate.R

@Composable
internal fun ScreenController2.showDialog() {
    // remember is keyed on controller, so the dialog follows the current controller value.
    val screenEvent = remember(controller) { controller }
    // When controller is null, nothing is shown.
    screenEvent?.let { dialogConfig ->
        MatchSummaryPanel(
            title = stringResource(R.string.component_forceUpdate_title),
            description = dialogConfig.description,
            primaryButtonLabel = dialogConfig.ctaText,
            dismissable = dialogConfig.dismissible,
            appIconDrawableId = R.drawable.alias_appIcon,
            onPrimaryButtonClick = { onUpdateClicked(dialogConfig) },
            onDismissDialog = this::hideDialog,
            secondaryButton = {
                if (dialogConfig.updateType == UpdateType.OPTIONAL) {
                    // Only optional updates offer this remind-me-later button, which just hides
                    // the dialog; other update types leave the secondary slot empty.
                    TextButtonContent(
                        text = stringResource(R.string.component_forceUpdate_remindMeLater),
                        style = AppTheme.typography.buttonText,
                        modifier = Modifier.fillMaxWidth().height(AppTheme.dimens.buttonHeight),
                        onClick = { hideDialog() },
                        contentPadding = PaddingValues(horizontal = AppTheme.dimens.buttonHorizontalPadding),
                    )
                }
            },
        )
    }
}
