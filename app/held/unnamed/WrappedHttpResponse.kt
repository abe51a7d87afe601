/*
 * Adapts a call and its collected response data into an HttpRequestScope. It copies status,
 * protocol version, timing, headers and coroutine context from the data.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class WrappedHttpResponse(
    call: ResponseCall,
    responseData: ResponseData
) : HttpRequestScope() {
    override val call: ResponseCall = call
    override val coroutineContext: CoroutineContext = responseData.callContext
    override val status: ResponseStatus = responseData.status
    override val version: Protocol2 = responseData.version
    override val requestTime: Timestamp = responseData.requestTime
    override val responseTime: Timestamp = responseData.responseTime
    /**
     * When the body is not a StreamSession, the holder's default is used, so attributes never
     * comes from any other body type.
     */
    override val attributes: StreamSession = (responseData.body as? StreamSession) ?: StreamSession.Holder.getDefault()
    override val headers: DefaultsProvider = responseData.headers
}
