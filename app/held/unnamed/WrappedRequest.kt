package unnamed

import kotlin.coroutines.CoroutineContext

class WrappedRequest(call: RequestCall, origin: HttpRequestHolder) :
    HttpRequestHolder {

    /**
     * Every other property forwards to origin on each read; httpClientCall is the given call.
     */
    val delegate: HttpRequestHolder = origin
    override val httpClientCall: HttpClientCall = call
    override val provide: DefaultsProvider get() = delegate.provide
    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext
    override val url: ParsedUrl get() = delegate.url
    override val requestBody: RequestBody get() = delegate.requestBody
}
