/*
 * Provides the user profile screen's pieces and its view model. UserProfileViewModel keeps the
 * screen state, the signed-in user and the name validation in flows that are exposed as read-only
 * StateFlow but built as MutableStateFlow, so its own methods cast them back to write. The top bar
 * action toggles between viewing and editing, name edits update the user and its validation
 * together, and the consent switches live in Compose snapshot state. The composables draw the text
 * field, top bar and delete-account sheet from values and callbacks passed in, and logOut clears
 * the session in several places in a fixed order.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.nornera.mobile.android.feature.more.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * An inline value class, so a user id is typed apart from other strings while usually being held
 * as the bare string at runtime.
 */
@JvmInline
value class AppUuid(val value: String)

/** Clears the focus of the screen's fields. */
class FocusActions(val clearFocus: () -> Unit)

/** The three consent switches of the profile and what each does when flipped. */
class ConsentsState(
    val emailsConsent: Boolean,
    val onEmailsConsentChange: (Boolean) -> Unit,
    val marketingConsent: Boolean,
    val onMarketingConsentChange: (Boolean) -> Unit,
    val testingConsent: Boolean,
    val onTestingConsentChange: (Boolean) -> Unit,
)

/** Viewing: read-only; Idle: the name can be edited; Saving: the edit is being stored. */
sealed class UserProfileState {
    /**
     * The starting state of the view model's state flow; onTopBarAction switches it to Idle.
     */
    data object Viewing : UserProfileState()
    /**
     * Reached from Viewing by onTopBarAction, and the next call returns to Viewing.
     */
    data object Idle : UserProfileState()
    data object Saving : UserProfileState()
}

/** Goes back from the profile; the hosting fragment hands in its back action. */
class UserProfileBackNavigator {
    /**
     * Defaults to a no-op, so navigateBack does nothing until the host assigns its own back
     * action.
     */
    var onBack: () -> Unit = {}
    fun navigateBack() = onBack()
}

/**
 * Fixed colours that do not follow the theme.
 */
object AppColors {
    val SwitchThumb = Color.White
    val SwitchTrackUnchecked = Color(0xFF9E9E9E)
    /** Text and lines on the sign-in pages' dark banner. */
    val primary = Color.White
    /**
     * Alpha 0x66 is 102 of 255, so this is white at about 40% opacity.
     */
    val outline = Color(0x66FFFFFF)
}

@Composable
fun themeColors(): ColorScheme = AppTheme.colors

val ColorScheme.text: Color get() = textColor

/** The profile field's colors: [TextFieldColors] (text, disabled text, placeholder). */
typealias AppTextFieldColors = TextFieldColors

/**
 * AppTextField also uses the unfocused colour for the disabled border.
 */
class FieldBorderColors(val focused: Color, val unfocused: Color)

/** A one-line text field; a validation error shows its message below. */
@Composable
fun AppTextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    modifier: Modifier,
    textModifier: Modifier,
    colors: AppTextFieldColors,
    backgroundColor: Color,
    borderColors: FieldBorderColors,
    enabled: Boolean,
) {
    Column(modifier) {
        // The field is marked as an error only for ErrorResult, and singleLine keeps it to one
        // line, so the keyboard's action fires instead of inserting a newline.
        OutlinedTextField(
            value, onValueChange, textModifier,
            enabled = enabled,
            placeholder = { Text(placeholder) },
            isError = validation is ValidationResult.ErrorResult,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colors.textColor, disabledTextColor = colors.disabledTextColor, cursorColor = colors.textColor,
                placeholderColor = colors.placeholderTextColor, backgroundColor = backgroundColor,
                focusedBorderColor = borderColors.focused, unfocusedBorderColor = borderColors.unfocused,
                disabledBorderColor = borderColors.unfocused,
            ),
        )
        // The message comes from the error's string resource id and is drawn under the field in a
        // fixed light red, whatever the theme.
        if (validation is ValidationResult.ErrorResult) Text(stringResource(validation.messageResId), color = Color(0xFFFF8A80))
    }
}

/** The profile's top bar: edit, or save while editing; nothing without a user. */
@Composable
fun UserProfileTopBar(onAction: () -> Unit, isEditable: Boolean, isSaving: Boolean, hasUser: Boolean) {
    TopAppBar(
        title = { Text(stringResource(R.string.page_profile_title)) },
        actions = {
            if (hasUser) TextButton(onAction, enabled = !isSaving) {
                // Shows Save while the name is editable and Edit otherwise; the button is disabled
                // while saving so the save cannot start twice.
                Text(stringResource(if (isEditable) R.string.generic_save else R.string.generic_edit))
            }
        },
    )
}

/** The delete-account sheet: its button label and the close action. */
class DeleteAccountState(val buttonText: String, val close: () -> Unit)

/**
 * The state is keyed only on buttonText, so a different close lambda passed with the same text
 * keeps the remembered one until the text changes.
 */
@Composable
fun rememberDeleteAccountState(buttonText: String, close: () -> Unit) = remember(buttonText) { DeleteAccountState(buttonText, close) }

/**
 * Opts in because ModalBottomSheetState is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteAccountSheet(
    state: DeleteAccountState,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    sheetState: ModalBottomSheetState,
) {
    Column {
        Text(stringResource(R.string.page_profile_deleteProfile))
        // Hides the keyboard, launches the sheet's hide animation in scope because hide suspends,
        // then calls close at once without waiting for the animation to finish.
        Button({ keyboardController?.hide(); scope.launch { sheetState.hide() }; state.close() }) { Text(state.buttonText) }
    }
}

/** The signed-in user's profile: name editing, consents, sign-out. */
class UserProfileViewModel(
    private val auth: FirebaseAuth,
    private val authWrapper: FirebaseAuthWrapper,
    private val sessionManager: SessionManager,
    private val accountRepository: AccountRepository,
    val analytics: AuthAnalytics,
    val resources: Resources,
) : ViewModel() {
    val navigator = UserProfileBackNavigator()
    /**
     * Starts in Viewing, so the profile opens read-only.
     */
    val state: StateFlow<UserProfileState> = MutableStateFlow(UserProfileState.Viewing)
    /**
     * Read once from auth.currentUser when the view model is created; it is null if nobody is
     * signed in, and a missing name or email becomes an empty string.
     */
    val user: StateFlow<AppUser?> = MutableStateFlow(auth.currentUser?.let {
        AppUser(AppUuid(it.uid), it.displayName ?: "", it.email ?: "", ImageUrl(""))
    })
    /**
     * Starts Valid, so no error shows before the first edit.
     */
    val validation: StateFlow<ValidationResult> = MutableStateFlow(ValidationResult.Valid)
    // Snapshot state, so the screen that reads [consents] recomposes when a switch flips.
    private val emails = mutableStateOf(false)
    private val marketing = mutableStateOf(false)
    private val testing = mutableStateOf(false)

    /**
     * Builds a new ConsentsState on every read from the current snapshot values, each paired with
     * a setter that writes back to the same state.
     */
    val consents: ConsentsState
        get() = ConsentsState(emails.value, { emails.value = it }, marketing.value, { marketing.value = it }, testing.value, { testing.value = it })

    fun onTopBarAction() {
        val flow = state as MutableStateFlow
        // Viewing becomes Idle; any other state, Idle or Saving, becomes Viewing.
        flow.value = if (flow.value is UserProfileState.Viewing) UserProfileState.Idle else UserProfileState.Viewing
    }

    fun onNameChange(name: String) {
        // With no user, the edit is dropped and the validation stays as it was.
        val current = user.value ?: return
        (user as MutableStateFlow).value = current.copy(name = name)
        (validation as MutableStateFlow).value = if (name.isBlank()) ValidationResult.ErrorResult.FieldIsMandatory else ValidationResult.Valid
    }

    /**
     * Signs out of Firebase, clears the stored user id, marks the session logged out, then sets
     * user to null so readers of user see no one signed in.
     */
    fun logOut() {
        authWrapper.signOut()
        accountRepository.setUserId(null)
        sessionManager.loggedIn.value = false
        (user as MutableStateFlow).value = null
    }

    /**
     * Does exactly what logOut does.
     */
    fun onDeleteAll() = logOut()
}
