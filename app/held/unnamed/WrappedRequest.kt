package unnamed

import kotlin.coroutines.CoroutineContext

class WrappedRequest(call: RequestCall, origin: HttpRequestHolder) :
    HttpRequestHolder {

    /**
     * Every property forwards to origin on each read; call is not stored.
     */
    val delegate: HttpRequestHolder = origin
    override val httpClientCall: HttpClientCall get() = delegate.httpClientCall
    override val provide: DefaultsProvider get() = delegate.provide
    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext
    override val url: ParsedUrl get() = delegate.url
    override val requestBody: RequestBody get() = delegate.requestBody
}
