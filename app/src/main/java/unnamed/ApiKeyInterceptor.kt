/*
 * Adds an Authorization header "apikey <key>" to every request, replacing any header of that name.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            request = chain.request().newBuilder().header("Authorization", "apikey $apiKey")
                .build()
        )
    }
}
