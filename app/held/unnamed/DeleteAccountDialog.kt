/*
 * Renders the account-deletion confirmation panel as a stateless composable. All text, validation
 * and flags come from the caller, and each edit or button press goes back through a callback. When
 * isPasswordRequired is true the user re-enters a password; otherwise the user types a
 * confirmation word into a second field. Both fields share one keyboard setup whose Done action
 * clears focus. While isDeleting is true the inputs and Cancel are disabled and a spinner covers
 * the Delete slot. A bottom spacer grows with the on-screen keyboard so the buttons stay above it.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R

/**
 * The caller owns all state: it must pass back the new password or deleteConfirmation after each
 * change callback. It also decides isDeleteEnabled itself, because this function never compares
 * the typed confirmation text with anything.
 */
@Composable
public fun DeleteAccountDialog(
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    isPasswordRequired: Boolean,
    password: String,
    passwordValidation: ValidationResult,
    onPasswordChange: (String) -> Unit,
    deleteConfirmation: String,
    isDeleteEnabled: Boolean,
    onDeleteConfirmationChange: (String) -> Unit,
    isDeleting: Boolean,
) {
    Column(
        modifier = Modifier
            .background(LocalColorScheme.current.surface)
            .padding(start = 16.dp, end = 16.dp, top = 24.dp),
    ) {
        val focusManager = LocalFocusManager.current
        // Remembered without keys, so the same options object is reused on every recomposition
        // instead of being rebuilt.
        val keyboardOptions = remember {
            KeyboardOptions.Default.copy(autoCorrectEnabled = false, imeAction = ImeAction.Done)
        }
        // Remembered without keys, so the lambda keeps the focus manager that was read on the
        // first composition.
        val keyboardActions = remember {
            KeyboardActions(onDone = { focusManager.clearFocus() })
        }

        // Exactly one input is shown: the password field when a password is required, otherwise
        // the caption and the confirmation field.
        if (isPasswordRequired) {
            PasswordField(
                value = password,
                label = stringResource(R.string.page_auth_createAccount_confirmPassword),
                validation = passwordValidation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                enabled = !isDeleting,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onPasswordChange,
            )
        } else {
            Text(
                text = stringResource(R.string.page_profile_typeDeleteToConfirm),
                style = TextStyles.captionLarge,
            )
            // The validation is fixed at Valid and the label is empty, so this field never shows
            // an error; the caption above it acts as its label.
            PasswordTextField(
                value = deleteConfirmation,
                label = "",
                enabled = !isDeleting,
                validation = ValidationResult.Valid,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onDeleteConfirmationChange,
            )
        }

        Column(
            modifier = Modifier.padding(vertical = 24.dp),
        ) {
            Text(
                text = stringResource(R.string.page_profile_yourProfileWillBeRemoved),
                style = TextStyles.captionSmall,
            )
            Text(
                text = stringResource(R.string.page_profile_youCannotUndoThisAction),
                style = TextStyles.captionSmall,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cross-fades the slot between its idle and deleting states. The 32dp minimum on the
            // Box matches the spinner size, so the slot keeps its size in both states.
            AnimatedContent(targetState = isDeleting) { deleting ->
                Box(
                    modifier = Modifier.defaultMinSize(minWidth = 32.dp, minHeight = 32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The spinner and the button are drawn in the same centred Box, so the spinner
                    // sits over the invisible button.
                    if (deleting) {
                        Spinner(size = 32.dp)
                    }
                    // Hidden rather than removed so the row keeps its size while deleting
                    TextButton(
                        text = stringResource(R.string.generic_delete),
                        style = TextStyles.captionLarge,
                        enabled = isDeleteEnabled,
                        modifier = Modifier.alpha(if (deleting) 0f else 1f),
                        onClick = onDelete,
                    )
                }
            }

            // Disabled during deletion, so the panel cannot be dismissed through Cancel while a
            // delete is in progress.
            TextButton(
                text = stringResource(R.string.generic_cancel),
                style = TextStyles.captionLarge,
                enabled = !isDeleting,
                onClick = onCancel,
            )
        }
        // With the keyboard closed the IME inset is 0dp, which is raised to 16dp; with a 300dp
        // keyboard open the spacer is 300dp tall.
        Spacer(
            modifier = Modifier.height(
                WindowInsets.ime.asPaddingValues().calculateBottomPadding().coerceAtLeast(16.dp),
            ),
        )
    }
}
