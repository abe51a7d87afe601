package unnamed

import android.content.Context
import android.util.Log
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import zendesk.core.Zendesk
import zendesk.support.Request
import zendesk.support.Support

/** Files a support request from [UserInfo] with a subject and message. */
interface RequestSubmitter {
    sealed class ResultWrapper {
        object Success : ResultWrapper()
        data class Error(val message: String?) : ResultWrapper()
    }

    suspend fun submitRequest(user: UserInfo, subject: String, message: String): ResultWrapper
}

/** Who a support request is from. */
class UserInfo(private val email: String, private val name: String) {
    fun email() = email
    fun name() = name
}

/** Resumes the submitter's call once with the SDK's answer. */
class RequestCallback(
    private val submitter: RequestSubmitter,
    private val continuation: Continuation<RequestSubmitter.ResultWrapper>,
) : ZendeskCallback<Request>() {
    override fun onSuccess(result: Request) = continuation.resume(RequestSubmitter.ResultWrapper.Success)

    override fun onError(error: ErrorResponse) = continuation.resume(RequestSubmitter.ResultWrapper.Error(error.reason))
}

/** Support settings the submitter is set up with. */
class SupportSettings

/**
 * The Zendesk account the app's start sets Support up with, from the system properties [URL_PROPERTY],
 * [APPLICATION_ID_PROPERTY] and [CLIENT_ID_PROPERTY], as [Environment] reads the servers'. Without all three
 * Support stays unset: no request provider, so a send fails.
 */
object ZendeskAccount {
    const val URL_PROPERTY = "nornera.zendesk.url"
    const val APPLICATION_ID_PROPERTY = "nornera.zendesk.applicationId"
    const val CLIENT_ID_PROPERTY = "nornera.zendesk.clientId"

    fun setUp(context: Context) {
        val url = System.getProperty(URL_PROPERTY) ?: return
        val applicationId = System.getProperty(APPLICATION_ID_PROPERTY) ?: return
        val clientId = System.getProperty(CLIENT_ID_PROPERTY) ?: return
        Zendesk.INSTANCE.init(context, url, applicationId, clientId)
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}

/** Logs a failed Zendesk set-up. */
class ZendeskErrorLogger {
    fun logError() {
        Log.e("Zendesk", "Support request provider is not available")
    }
}

/** The language the user reads the app in, sent along with the message. */
class LanguageProvider(private val context: Context) {
    fun get(): String = context.resources.configuration.locales[0].toLanguageTag()
}

/** The ticket subject's prefix. */
class ZendeskConfig(prefix: String) {
    val subjectPrefix = MutableStateFlow(prefix)
}

/** Builds the ticket body from the message and the reader's language. */
fun interface ZendeskBodyFormatter {
    fun format(message: String, language: String): String
}
