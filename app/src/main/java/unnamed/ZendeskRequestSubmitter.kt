/*
 * Submits a Zendesk support request and suspends until a result is ready. It first sets an
 * anonymous identity from the user's name and email, then builds the request from the subject and
 * message. Without a request provider, it logs an error and resumes at once with an Error result.
 * Otherwise RequestCallback is given the continuation and resumes it later.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Support

class ZendeskRequestSubmitter(
  val zendeskRepository: ZendeskErrorLogger,
  val settings: SupportSettings,
) : RequestSubmitter {
  override suspend fun submitRequest(
    user: UserInfo,
    subject: String,
    message: String,
  ): RequestSubmitter.ResultWrapper = suspendCoroutine { continuation ->
    Zendesk.INSTANCE.setIdentity(
      AnonymousIdentity.Builder()
        .withNameIdentifier(user.name())
        .withEmailIdentifier(user.email())
        .build()
    )
    val request =
      CreateRequest().apply {
        this.subject = subject
        description = message
      }
    val requestProvider = Support.INSTANCE.provider()?.requestProvider()

    if (requestProvider != null) {
      // The coroutine stays suspended until RequestCallback resumes the continuation, which
      // suspendCoroutine allows only once.
      requestProvider.createRequest(request, RequestCallback(this, continuation))
    } else {
      zendeskRepository.logError()
      continuation.resume(RequestSubmitter.ResultWrapper.Error("Request provider instance is null."))
    }
  }
}
