/*
 * Holds the newsletter form's state (email text, validation result, two checkbox states, button
 * enablement) together with the callbacks for each user input.
 */
package unnamed

data class NewsletterInputSectionData(
    val emailText: String,
    val validation: ValidationResult,
    val isFirstCheckboxChecked: Boolean,
    val isSecondCheckboxChecked: Boolean,
    val isButtonEnabled: Boolean,
    val onEmailChanged: (String) -> Unit,
    val onFirstCheckboxClicked: () -> Unit,
    val onSecondCheckboxClicked: () -> Unit,
    val onSubscribeClicked: () -> Unit,
)
