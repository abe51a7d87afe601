/*
 * Wraps a response whose body has already been read: status, headers, timestamps and version are
 * copied from origin, while call and content come from the saved call and body bytes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallResponseData(
    call: SavedCall,
    body: ByteArray,
    origin: HttpResponse
) : HttpResponse() {

    override val call: SavedCall = call
    override val responseCode: StatusCode = origin.responseCode
    override val headers: HeaderMap = origin.headers
    override val requestTime: Timestamp = origin.requestTime
    override val responseTime: Timestamp = origin.responseTime
    override val version: DefaultsProvider = origin.version
    /**
     * With CoroutineContext plus, the element from createJob() replaces any element of the same
     * key in origin's context.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + createJob()
    override val content: ByteBufferWrapper = ColorPacking.wrapBytes(body)
}
