/*
 * Holds the contact form's name, email, message and optional subject, each with its own validation
 * state; all start empty, null or Initial.
 */
package unnamed

internal data class ContactUsInputsState(
    val name: String = "",
    val email: String = "",
    val message: String = "",
    val subject: ContactUsSubject? = null,
    val nameValidation: ValidationState = ValidationState.Initial,
    val emailValidation: ValidationState = ValidationState.Initial,
    val messageValidation: ValidationState = ValidationState.Initial,
    val subjectValidation: ValidationState = ValidationState.Initial
)
