package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/*
 * Wraps that [CancellableContinuation] in a callback implementation that will complete the Continuation
 * when the web call fulfills either onResponse or onFailure.
 */
class SuspendCallAdapterCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    // OkHttp's isSuccessful means a 200..299 status code.
    if (response.raw().isSuccessful) {
      // A null body on a successful response is treated as an error, not a value.
      response.body()?.let {
        continuation.resume(it)
      } //if the body is null resume with a KotlinNullPointerException
        ?: run {

        // Retrofit tags requests from service interfaces with an Invocation, which names the
        // method for the message.
        val actualTag = call.request().tag(Invocation::class.java)
        if (actualTag != null) {
          val method = actualTag.method()
          val error = KotlinNullPointerException(
            "Response from " + method.declaringClass.name + '.' + method.name +
                " was null but response body type was declared as non-null",
          )
          continuation.resumeWithException(error)
        } else {
          throw KotlinNullPointerException()
        }
      }
    } else {
      // Non-2xx responses resume with HttpException, which still carries the response.
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onFailure(call: Call<Any>, t: Throwable) {
    // Transport failures pass through unchanged.
    continuation.resumeWithException(t)
  }
}
