package unnamed

import android.content.Context

internal class ZendeskFormSender(
    private val mailer: ZendeskRequestSender,
    private val languageProvider: LanguageProvider,
    private val formatter: MessageFormatter,
    private val context: Context,
    private val configHolder: ZendeskConfig,
) : ResultFetcher {

    override suspend fun fetchResult(
        email: String,
        subject: String,
        type: ContactType,
        message: String
    ): ResultFetcher.Result {

        // The ticket subject is "<prefix> - <localized type title>", and the caller's subject is
        // sent as the requester name instead.
        var subject2 =
            "${configHolder.subjectPrefix.value} - ${context.getString(type.titleRes())}"

        val language = languageProvider.get()

        val body =
            formatter.format(message, language)

        val request = ZendeskRequester(email = email, name = subject)

        val useCaseResult = mailer.send(request, subject2, body)

        // Success carries no payload, and a failure passes the sender's error through.
        return when (useCaseResult) {
            is ZendeskRequestSender.Result.Success -> ResultFetcher.Result.Empty
            is ZendeskRequestSender.Result.Failure -> ResultFetcher.Result.Failure(
                useCaseResult.error()
            )
        }

    }

}
