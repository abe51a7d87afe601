/*
 * Backs a contact form. Each field change updates its text flow and revalidates it, the four
 * status flows feed isFormValid, and one-off sheet events go through a buffered channel.
 * Submitting revalidates all fields and stops while any fails; otherwise it moves the screen state
 * to Sending and launches submitForm with trimmed values. Throughout, ValidationResult.Invalid is
 * the passing result and every other value is an error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ContactUsViewModel(
        internal val contactRepository: ContactRepository,
        val analytics: ContactUsAnalytics,
        internal val validator: ContactUsAnalytics,
) : ViewModel() {

    private val _name = MutableStateFlow("")
    val name = _name

    private val _email = MutableStateFlow("")
    val email = _email

    private val _subject = MutableStateFlow<ContactUsSubject?>(null)
    val subject = _subject

    private val _message = MutableStateFlow("")
    val message = _message

    // region Validations
    private val _nameStatus = MutableStateFlow<ValidationResult>(ValidationResult.Valid)
    val nameError = _nameStatus

    private val _emailStatus = MutableStateFlow<ValidationResult>(ValidationResult.Valid)
    val emailError = _emailStatus

    private val _messageStatus = MutableStateFlow<ValidationResult>(ValidationResult.Valid)
    val messageError = _messageStatus

    private val _subjectStatus = MutableStateFlow<ValidationResult>(ValidationResult.Valid)
    val subjectError = _subjectStatus

    /**
     * Only these four statuses feed the combined value, so a new status must also be added here.
     * Emits true only when every status is Invalid (the passing result). For example, name Invalid
     * with the other three Valid emits false.
     */
    val isFormValid = combine(nameError, emailError, messageError, subjectError) { values ->
        values.all { it == ValidationResult.Invalid }
    }

    /**
     * Starts as Editing; only onSubmitClicked changes it here.
     */
    internal val submitStatusInput = MutableStateFlow<ContactUsState>(ContactUsState.Editing)
    val screenState = submitStatusInput

    /**
     * trySend never suspends, and receiveAsFlow hands each event to only one collector.
     */
    internal val eventChannel = Channel<ContactUsEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Validates on every change, so the status follows the text as it is typed.
     */
    fun onNameChanged(value: String) {
        _name.value = value
        _nameStatus.value = validateName(value)
    }

    fun onEmailChanged(value: String) {
        _email.value = value
        _emailStatus.value = validateEmail(value)
    }

    fun onMessageChanged(value: String) {
        _message.value = value
        _messageStatus.value = validateMessage(value)
    }

    /** The subject field opens the sheet; the screen shows it. */
    fun onSubjectClicked() {
        eventChannel.trySend(ContactUsEvent.ShowBottomSheet)
    }

    /**
     * A chosen subject always passes, and the sheet is asked to close.
     */
    fun onSubjectSelected(value: ContactUsSubject) {
        _subject.value = value
        _subjectStatus.value = ValidationResult.Invalid
        eventChannel.trySend(ContactUsEvent.HideBottomSheet)
    }

    /** Validates every field; only a form where all pass is sent. */
    fun onSubmitClicked() {
        // Re-runs the three text validators through their setters so untouched fields are checked
        // too. A null subject sets PleaseSelectSubjectError and returns; any failing text status
        // also returns without changing the screen state. Example: a name of "  Ann  " trims to
        // length 3 and passes.
        onNameChanged(_name.value)
        onEmailChanged(_email.value)
        onMessageChanged(_message.value)
        _subjectStatus.value = if (_subject.value == null) PleaseSelectSubjectError else ValidationResult.Invalid
        val subject = _subject.value ?: return
        if (listOf(_nameStatus, _emailStatus, _messageStatus).any { it.value != ValidationResult.Invalid }) return
        submitStatusInput.value = ContactUsState.Sending
        viewModelScope.launch { submitForm(_name.value.trim(), _email.value.trim(), subject, _message.value.trim()) }
    }

    /**
     * Lengths count after trimming: 0 is mandatory, 1 to 50 passes, and 51 or more is too long.
     */
    private fun validateName(text: String): ValidationResult = when (text.trim().length) {
        0 -> ValidationResult.ErrorResult.FieldIsMandatory
        in 1..50 -> ValidationResult.Invalid
        else -> NameTooLongValidation
    }

    /**
     * Same scheme as names with a 60-character limit, so a 61-character address fails.
     */
    private fun validateEmail(text: String): ValidationResult = when (text.trim().length) {
        0 -> ValidationResult.ErrorResult.FieldIsMandatory
        in 1..60 -> ValidationResult.Invalid
        else -> EmailTooLongValidation
    }

    /**
     * Example: 14 trimmed characters give WriteToUsMinLengthMessage, 15 pass, and 1001 give
     * WriteToUsTooLongMessage; an empty message gets VoteMessageError.
     */
    private fun validateMessage(text: String): ValidationResult {
        val length = text.trim().length
        return when {
            length == 0 -> VoteMessageError
            length in 1..14 -> WriteToUsMinLengthMessage
            length in 15..1000 -> ValidationResult.Invalid
            else -> WriteToUsTooLongMessage
        }
    }
}

/** The contact form's analytics on the app's tracker. */
class ContactUsAnalytics(private val tracker: Tracker) {
    fun trackScreenView(screen: String) = tracker.trackScreen(screen, emptyMap())
    fun onSubmitSuccess() = tracker.logEvent("contact_form_submit", emptyMap())
    /**
     * Only this event carries a parameter, the category as given.
     */
    fun trackContactFormSuccess(category: String) = tracker.logEvent("contact_form_success", mapOf("category" to category))
}
