/*
 * Retries a request once when the server answers 403: it renews authentication while blocking the
 * calling thread, then executes a fresh clone of the call, with a thread-local flag stopping a
 * second renewal.
 */
package unnamed

import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthenticationInterceptor internal constructor(
  private val authenticationRenewer: n69<AuthenticationRenewer>,
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    var response = chain.proceed(request)

    if (response.code == HttpURLConnection.HTTP_FORBIDDEN && retrying.get() != true) {
      SdkLogger.debug("Receiving error code 403 for request: ${request.url}")
      runBlocking { authenticationRenewer.get().recoverFromAuthenticationError() }
      // Closing the 403 response releases its connection before the clone runs.
      response.close()
      retrying.set(true)
      try {
        response = chain.call().clone().execute()
      } finally {
        retrying.remove()
      }
    }

    return response
  }

  // Set while the cloned call runs on this thread, so its own 403 is returned as is.
  private val retrying = ThreadLocal<Boolean>()
}
