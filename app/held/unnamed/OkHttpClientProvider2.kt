/*
 * Builds a new OkHttp client on every get() call. It takes one fresh interceptor from each
 * provider and sets 30-second connect, write and read timeouts. The client is passed to
 * HttpClientTracker.track before it is returned.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class OkHttpClientProvider2(
    val module: Alert34,
    val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    val headerInterceptorProvider: Provider<HeadersInterceptor>,
    val errorHandlingInterceptorProvider: Provider<ErrorHandlingInterceptor>,
    val authenticationInterceptorProvider: Provider<AuthenticationInterceptor>,
    val mockInterceptorProvider: Provider<MockInterceptor>,
    val limitInterceptorProvider: Provider<LimitInterceptor>
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val loggingInterceptor = loggingInterceptorProvider.get()
        val headerInterceptor = headerInterceptorProvider.get()
        val errorHandlingInterceptor = errorHandlingInterceptorProvider.get()
        val authenticationInterceptor = authenticationInterceptorProvider.get()
        val mockInterceptor = mockInterceptorProvider.get()
        val limitInterceptor = limitInterceptorProvider.get()
        // The logging and mock interceptors are resolved but not attached
        val unit = TimeUnit.SECONDS
        // OkHttp calls application interceptors in the order they are added. The limit interceptor
        // sees each request first, then headers and authentication are applied. The error-handling
        // interceptor is closest to the network, so it sees each response first.
        val client = OkHttpClient.Builder()
            .connectTimeout(30L, unit)
            .writeTimeout(30L, unit)
            .readTimeout(30L, unit)
            .addInterceptor(limitInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(errorHandlingInterceptor)
            .build()
        HttpClientTracker.track(client)
        return client
    }
}
