/*
 * Combines response data with a coroutine scope, and exposes the call, URL and request details of
 * a response.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface HttpRequestHolder : HttpResponseData, CoroutineScope {

    fun getHttpClientCall(): KeyValueStore3

    override val coroutineContext: CoroutineContext

    fun getUrl(): ParsedUrl

    fun getRequestDetails(): RequestDetails
}
