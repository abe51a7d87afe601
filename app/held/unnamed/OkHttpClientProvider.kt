/*
 * Builds a new OkHttpClient on every get() call, with 30-second connect, write and read timeouts
 * and the header, authentication and error-handling interceptors. It then passes the client
 * through ProvisionChecks.checkProvided before returning it.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class OkHttpClientProvider(
    private val module: AppContextHolder,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    private val errorHandlingInterceptorProvider: Provider<ErrorHandlingInterceptor>,
    private val headerInterceptorProvider: Provider<LandaZoHeadersInterceptor>,
    private val authenticationInterceptorProvider: Provider<AuthenticationInterceptor>,
    private val mockInterceptorProvider: Provider<MockInterceptor>,
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        // Received Injections
        val loggingInterceptor = loggingInterceptorProvider.get()
        val errorHandlingInterceptor = errorHandlingInterceptorProvider.get()
        val headerInterceptor = headerInterceptorProvider.get()
        val authenticationInterceptor = authenticationInterceptorProvider.get()
        val mockInterceptor = mockInterceptorProvider.get()

        // Construction; the logging and mock interceptors are not added
        val unit = TimeUnit.SECONDS
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, unit)
            .writeTimeout(30L, unit)
            .readTimeout(30L, unit)
        // OkHttp runs application interceptors in the order added. errorHandlingInterceptor is
        // added last, so it sees the request after the header and authentication steps and
        // receives the response before them.
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(authenticationInterceptor)
        builder.addInterceptor(errorHandlingInterceptor)
        val client = builder.build()
        ProvisionChecks.checkProvided(client)
        return client
    }
}
