/*
 * Sends an HttpRequest through a blocking OkHttp call inside a cancellable coroutine and turns the
 * reply into a ResultBundle. The request carries the url and mapped headers, and uses either GET
 * or a body wrapped as an OkHttp RequestBody. Cancelling the coroutine cancels the call. IO
 * failures resume with an ApolloNetworkException, while any HTTP status resumes normally with the
 * status, headers and body source.
 */
package unnamed

import com.apollographql.apollo3.exception.ApolloNetworkException
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink

/**
 * A NetworkEngine that uses OkHttp as an underlying http client engine.
 */
class OkHttpNetworkEngine : PageLoader {
  /**
   * One shared client serves all requests, with 60 second connect and read timeouts.
   */
  val callFactory: Call.Factory =
    OkHttpClient
      .Builder()
      .connectTimeout(60000L, TimeUnit.MILLISECONDS)
      .readTimeout(60000L, TimeUnit.MILLISECONDS)
      .build()

  override suspend fun loadPage(httpRequest: HttpRequest): ResultBundle =
    suspendCancellableCoroutine { continuation ->
      val requestBuilder = Request.Builder()
        .url(httpRequest.url)
        .headers(HeaderMapper.toHeaders(httpRequest.headers))

      // Every method other than Get is sent as POST and needs a body; a null body throws
      // IllegalStateException.
      if (httpRequest.method == HttpMethod.Get) {
        requestBuilder.get()
      } else {
        val body = checkNotNull(httpRequest.body) { "HTTP POST requires a request body" }
        requestBuilder.post(
          object : RequestBody() {
            override fun contentLength(): Long = body.contentLength()
            override fun contentType(): MediaType = body.contentType.toMediaType()
            // Marking one-shot bodies tells OkHttp not to transmit them a second time.
            override fun isOneShot(): Boolean = body is OneShotContentBody
            override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
          },
        )
      }
      val request = requestBuilder.build()

      val call = callFactory.newCall(request)

      continuation.invokeOnCancellation {
        call.cancel()
      }

      var response: Response? = null
      var e: IOException? = null

      try {
        // execute blocks the calling thread until the response arrives or fails.
        response = call.execute()
      } catch (exception: IOException) {
        e = exception
      }

      if (e != null) {
        continuation.resumeWithException(
          ApolloNetworkException(e, "Failed to execute GraphQL http network request"),
        )
      } else {
        response!!.let { response ->
          val statusCode = response.code
          val headers = ArrayList<HttpHeader>()
          // The body source is handed on unread, so the response stays open for whoever reads the
          // ResultBundle.
          val bodySource = response.body!!.source()
          val responseHeaders = response.headers
          headers.addAll(
            (0 until responseHeaders.size).map { index ->
              HttpHeader(responseHeaders.name(index), responseHeaders.value(index))
            },
          )
          continuation.resume(ResultBundle(statusCode, headers, bodySource, null))
        }
      }
    }

  override fun dispose() {
  }
}
