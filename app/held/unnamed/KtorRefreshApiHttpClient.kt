/*
 * Value type that pairs an HTTP client holder with an API base URL.
 */
package unnamed

public data class KtorRefreshApiHttpClient(
    val value: HttpClientHolder,
    val apiBaseUrl: String,
)
