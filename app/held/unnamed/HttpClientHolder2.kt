/*
 * Holds an OkHttpClient builder configurator that stops OkHttp from following redirects and keeps
 * retrying on connection failure.
 */
package unnamed

import okhttp3.OkHttpClient

class HttpClientHolder2 : BaseHolder() {
    val configurator: Function1<OkHttpClient.Builder, Unit
            > = HttpClientConfigurator
    private var client: OkHttpClient? = null
    private val maxRetries = 10
    object HttpClientConfigurator : kotlin.jvm.internal.Lambda<Unit>(1), Function1<OkHttpClient.Builder, Unit> {
        override fun invoke(builder: OkHttpClient.Builder) {
            // With both redirect flags off, a 3xx response is handed back to the caller instead of
            // being followed, even across HTTP and HTTPS.
            builder.followRedirects(false)
            builder.followSslRedirects(false)
            builder.retryOnConnectionFailure(true)
        }
    }
}
