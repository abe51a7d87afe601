/*
 * Shows a confirm dialog about social cookies.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.authentication.ui.R

@Composable
fun CookieConsentDialog(
    onAccept: () -> Unit,
    onDecline: () -> Unit
) {
    // Title and message are resolved to strings here, while button labels are passed as resource
    // ids. Confirming calls onAccept, and onDismissRequest calls onDecline.
    ConfirmDialog(
        title = stringResource(R.string.component_auth_alert_attention),
        message = stringResource(R.string.page_auth_alert_socialCookiesDialogMessage),
        positiveButtonText = R.string.generic_accept,
        dismissButtonText = R.string.generic_decline,
        onConfirm = { onAccept() },
        onDismissRequest = { onDecline() },
    )
}
