/*
 * Builds ErrorEvent records tagged "Android" for native and HTTP failures. Each method suspends
 * while it fetches the user id and registration status. It then fills one payload slot and leaves
 * the other null: the HTTP payload is the fifth argument and the native payload the sixth.
 */
package unnamed

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.HttpException
import landaZo.core.domain.appenum.analytics.ExceptionSource
import landaZo.core.domain.model.ErrorEvent
import landaZo.core.domain.model.HttpExceptionPayload
import landaZo.core.domain.model.NativeExceptionPayload

class ErrorEventCreator(val pref: SharedPreferencesProvider, val userRepository: UserRepository, val getUserIdUseCase: GetUserIdUseCase) {
    /**
     * throwable.toString() usually gives the class name and message; details travel alongside it.
     */
    suspend fun createExceptionError(throwable: Throwable, details: String): ErrorEvent {
        return ErrorEvent(
            "Android",
            ExceptionSource.NATIVE,
            this.getUserIdUseCase.execute(),
            this.userRepository.isRegistered(),
            null,
            NativeExceptionPayload(throwable.toString(), details)
        )
    }

    suspend fun createNativeError(errorMessage: String): ErrorEvent {
        return ErrorEvent("Android", ExceptionSource.NATIVE, this.getUserIdUseCase.execute(), this.userRepository.isRegistered(), null, NativeExceptionPayload(errorMessage))
    }

    suspend fun createNetworkError(e: HttpException): ErrorEvent {
        val rawResponse: Response? = e.response()?.raw()
        val request: Request? = rawResponse?.request
        // When there is no request, request?.url is null and toString() yields the text "null",
        // not an empty string.
        val url = request?.url.toString()

        val requestBody: RequestBody? = request?.body
        // The body is written into an okio Buffer and read back as UTF-8; a request with no body
        // gives "".
        val requestBodyText = if (requestBody == null) {
            ""
        } else {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        }

        val responseBody: ResponseBody? = e.response()?.errorBody()
        // ResponseBody.string() consumes the body, so it can be read only once; a missing error
        // body gives "".
        val payload = HttpExceptionPayload(url, requestBodyText, responseBody?.string() ?: "")
        return ErrorEvent(
            "Android",
            ExceptionSource.HTTP,
            this.getUserIdUseCase.execute(),
            this.userRepository.isRegistered(),
            payload,
            null
        )
    }
}
