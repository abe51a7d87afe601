/*
 * Shows the startup dialogs. The force-update prompt reports to the PopupCoordinator it is given:
 * the button accepts, and dismissing the dialog cancels. The onboarding and promotion popups fetch
 * the coordinator from Koin, and both the OK button and an outside dismissal dismiss that same
 * popup.
 */
package unnamed

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.android.R

/** Asks to update the app; the answer goes to the coordinator. */
@Composable
fun ForceUpdateDialog(coordinator: PopupCoordinator) {
    // Tapping outside or pressing back counts as cancelling the update. Only the button accepts
    // it.
    AlertDialog(
        onDismissRequest = coordinator::onUpdateCancelled,
        text = { Text(stringResource(R.string.popup_force_update)) },
        confirmButton = { TextButton(onClick = coordinator::onUpdateAccepted) { Text(stringResource(R.string.popup_update)) } },
    )
}

@Composable
fun OnboardingPopup() {
    StartupPopup(PopupManager.Popup.Onboarding, R.string.popup_onboarding)
}

@Composable
fun PromotionPopup() {
    StartupPopup(PopupManager.Popup.Promotion, R.string.popup_promotion)
}

@Composable
private fun StartupPopup(popup: PopupManager.Popup, text: Int) {
    // Resolved from Koin during composition instead of being taken as a parameter, unlike
    // ForceUpdateDialog.
    val coordinator = org.koin.compose.koinInject<PopupCoordinator>()
    AlertDialog(
        onDismissRequest = { coordinator.dismiss(popup) },
        text = { Text(stringResource(text)) },
        confirmButton = { TextButton(onClick = { coordinator.dismiss(popup) }) { Text(stringResource(R.string.popup_ok)) } },
    )
}
