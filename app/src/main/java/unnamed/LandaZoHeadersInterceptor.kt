/*
 * An OkHttp interceptor that adds device, app and session headers to every request, then sends it
 * on. It stores the tokens returned in the response through the session. The outgoing
 * authorization header comes from the session, and a new value from a non-403 response replaces it
 * for the requests that follow.
 */
package unnamed

import android.os.Build

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

public class LandaZoHeadersInterceptor constructor(
    private val sharedPreferencesProvider: UserSession,
    private val resourceProvider: ResourceProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // Built fresh on each request from the SDK level, the default locale's language and the
        // device model.
        val userAgent = "LandaZo/1.25.1 " +
            " (Linux; U; Android ${Build.VERSION.SDK_INT}; ${Locale.getDefault().language}; ${Build.MODEL} Build/1.25.1)"
        val version = Build.VERSION.SDK_INT.toString()

        // The platform is "android_tablet" when smallestScreenWidthDp is at least 600 and
        // "android_phone" otherwise. For example, 600 counts as a tablet and 599 as a phone.
        // addHeader appends to any existing header of the same name rather than replacing it.
        val newRequest = request.newBuilder()
            .addHeader("User-Agent", userAgent)
            .addHeader("x-moblie-gw-version", "v1.0.0")
            .addHeader("x-platform", if (resourceProvider.context.resources
                    .configuration.smallestScreenWidthDp >= 600) {
                "android_tablet"
            } else {
                "android_phone"
            }
            )
            .addHeader("x-platform-version", version)
            .addHeader("x-spot-id", sharedPreferencesProvider.getSpotId())
            .addHeader("x-app-version", resourceProvider.getAppVersion())
            .addHeader("x-app-scheme", resourceProvider.context.packageName)
            .addHeader("x-sdk-version", "1.25.1")
            .addHeader("authorization", sharedPreferencesProvider.getAuthToken().replace("\n", ""))

        // The SSO token header is added only when the session holds a token.
        sharedPreferencesProvider.getSsoToken()?.let {
            newRequest.addHeader("x-openweb-token", it)
        }
        newRequest.addHeader("x-guid", sharedPreferencesProvider.getDeviceId())
        val pageViewId = sharedPreferencesProvider.getPageViewId()
        // An empty page view id is left out instead of being sent as an empty header.
        if (pageViewId.isNotEmpty()) newRequest.addHeader("x-landazo-page-view-id", pageViewId)
        val response = chain.proceed(newRequest.build())

        // On a 403, any authorization header in the response is ignored, so the stored token stays
        // as it was.
        if (response.code != 403) {
            response.header("authorization")?.let { token -> sharedPreferencesProvider.setAuthToken(token) }
        }
        // A returned SSO token is saved whatever the response code.
        response.header("x-openweb-token")?.let { token ->
            sharedPreferencesProvider.setSsoToken(token)
        }

        return response
    }
}
