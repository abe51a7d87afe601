/*
 * Shows a delete confirmation bottom sheet titled with the localized delete text plus a question
 * mark. It reads the password, validation, message and visibility values from the DrawerState and
 * passes them, along with callbacks built on that state, to DeleteAccountDialog.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.nornera.mobile.android.feature.more.R

@Composable
fun DeleteDialog(
  state: DrawerState,
  onClear: () -> Unit,
) {
  val modifier = Resources.getString(R.string.generic_delete) + "?"

  RadioBottomSheetComposables.RadioBottomSheet(modifier, null, RoundedCornersFactory.of(30.0f, 30.0f)) {

    val onDeleteClicked = DeleteClickAction(state)
    val password = state.account.hasPassword()

    val passwordText = state.passwordText.value

    var passwordTextValidationResult = state.passwordTextValidationResult.value

    val onDeleteDismissAction = DeleteDismissAction(state)

    var messageText = state.messageText.value

    var onValidationTextChange = ChangeValidationTextFunction(state)

    // These casts assume isLocal and isVisible hold Booleans, and any other value throws
    // ClassCastException.
    val isLocal = state.isLocal.value as Boolean

    val isVisible = state.isVisible.value as Boolean

    // isLocal is passed as messageState, and the first callback wraps onClear together with the
    // state.
    DeleteAccountDialog(
      ActionThunk(1, onClear, state), onDeleteClicked,
      password,
      passwordText = passwordText,
      passwordTextValidationResult = passwordTextValidationResult,
      onDeleteDismissAction= onDeleteDismissAction,
      messageText = messageText,
      messageState = isLocal,
      onValidationTextChange = onValidationTextChange,
      isVisible = isVisible
    )

  }


}
