/*
 * Sends a contact form as a Zendesk request. It builds the subject from a configured prefix and
 * the localized topic title, formats the message for the current language, and submits it with the
 * sender's email. A success becomes an empty result, and an error becomes a failure carrying its
 * message.
 */
package unnamed

import android.content.Context

internal class ZendeskFormSender(
    private val mailer: RequestSubmitter,
    private val languageProvider: LanguageProvider,
    private val formatter: ZendeskBodyFormatter,
    private val context: Context,
    private val configHolder: ZendeskConfig,
) : ContactRepository {

    override suspend fun fetchResult(
        subject: String,
        email: String,
        type: ContactUsSubject,
        message: String
    ): ContactRepository.Result {

        // For example, the prefix "App" and the title "Billing" give the subject "App - Billing".
        var subject2 =
            "${configHolder.subjectPrefix.value} - ${context.getString(type.titleRes)}"

        val language = languageProvider.get()

        val body =
            formatter.format(message, language)

        val request = UserInfo(email = email, name = subject)

        val useCaseResult = mailer.submitRequest(request, subject2, body)

        return when (useCaseResult) {
            is RequestSubmitter.ResultWrapper.Success -> ContactRepository.Result.Empty
            is RequestSubmitter.ResultWrapper.Error -> ContactRepository.Result.Failure(
                useCaseResult.message
            )
        }

    }

}
