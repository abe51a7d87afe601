/*
 * OkHttp interceptor that holds matchers mapping a URI to a FakeResponse, which names a JSON file
 * and a status code. intercept throws IllegalAccessError on every call, so any request routed
 * through it fails.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor(appContext: Context) : Interceptor {
    val matchers: List<(String, String) -> FakeResponse?> = listOf(
        ConversationTabMatcher,
        NullResponseMatcher,
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError(
            "MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode"
        )
    }

    data class FakeResponse(
        val jsonFileName: String = "filter_tabs_response",
        val code: Int = 200
    )
}
