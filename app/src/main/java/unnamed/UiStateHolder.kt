package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.nornera.mobile.android.feature.authentication.ui.R

/** The registration form: e-mail, password and its confirmation, the terms box, and their errors. */
class UiStateHolder(
    val repository: InputValidator2,
    val dispatcher: InputValidator2
) {
    val searchQueryState: MutableState<String> = mutableStateOf("")
    val sortOrderState: MutableState<Int?> = mutableStateOf(null)
    private val password = mutableStateOf("")
    val message: String get() = password.value
    val errorState: MutableState<Int?> = mutableStateOf(null)
    val selectedIdState: MutableState<String> = mutableStateOf("")
    val refreshingState: MutableState<Int?> = mutableStateOf(null)
    private val terms = mutableStateOf(false)
    val termsAccepted: Boolean get() = terms.value

    /** True while the terms are left unaccepted after a create-account attempt (the box shows red). */
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /** Every field filled in: the create-account button is enabled. */
    val loadStatusState: State<Boolean> = derivedStateOf {
        repository(searchQueryState.value) == InputTextState.Valid && dispatcher(password.value) == InputTextState.Valid &&
            selectedIdState.value.isNotEmpty()
    }

    fun onEmailChange(text: String) {
        searchQueryState.value = text
        sortOrderState.value = mandatory(repository(text))
    }

    fun onPasswordChange(text: String) {
        password.value = text
        errorState.value = mandatory(dispatcher(text))
    }

    fun onConfirmPasswordChange(text: String) {
        selectedIdState.value = text
        refreshingState.value = null
    }

    fun toggleTermsAccepted() {
        terms.value = !terms.value
        if (terms.value) loading.value = false
    }

    /** Checks what the fields alone can't: matching passwords and accepted terms; marks what fails. */
    fun isReadyToSubmit(): Boolean {
        refreshingState.value = if (selectedIdState.value != password.value) R.string.page_auth_createAccount_passwordsDoNotMatch else null
        loading.value = !terms.value
        return loadStatusState.value && refreshingState.value == null && terms.value
    }

    private fun mandatory(state: InputTextState): Int? =
        if (state == InputTextState.Empty) R.string.component_validation_fieldIsMandatory else null

    /** Only the e-mail and the terms box are kept across a restore, never the passwords. */
    fun save(): Any = listOf(searchQueryState.value, terms.value)

    fun restore(saved: Any) {
        val values = saved as List<*>
        searchQueryState.value = values[0] as String
        terms.value = values[1] as Boolean
    }
}
