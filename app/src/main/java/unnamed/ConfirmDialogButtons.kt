package unnamed

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * ConfirmDialog in the form CookieConsentDialog calls (the held ConfirmDialog.kt is another form):
 * a title, a message and two buttons labelled by string resources; the dismiss button and a
 * dismissal both call [onDismissRequest].
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    positiveButtonText: Int,
    dismissButtonText: Int,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onConfirm) { Text(stringResource(positiveButtonText)) } },
        dismissButton = { TextButton(onDismissRequest) { Text(stringResource(dismissButtonText)) } },
    )
}
