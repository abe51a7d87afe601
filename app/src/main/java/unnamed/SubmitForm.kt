/*
 * Submits the contact form through the repository and sends a single success or failure event on
 * the event channel.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun ContactUsViewModel.submitForm(
    name: String,
    email: String,
    category: ContactUsSubject,
    message: String,
) {

    val result = contactRepository.fetchResult(name, email, category, message)
    // Emits the outcome of the submission as a one-off event.
    eventChannel.send(
        when (result) {
            is ContactRepository.Result.Empty -> {
                // An Empty result counts as success. Analytics and the category name are recorded
                // before the Success event is sent.
                analytics.onSubmitSuccess()
                validator.trackContactFormSuccess(category.name)
                ContactUsEvent.Success
            }

            is ContactRepository.Result.Failure -> {
                // Submission status goes back to Editing before the failure event is sent.
                submitStatusInput.update { ContactUsState.Editing }
                ContactUsEvent.Failure
            }
        },
    )
}
