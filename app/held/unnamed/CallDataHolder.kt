/*
 * Exposes the URL, request, response and client-call context copied from RequestData, while the
 * coroutine context comes from the wrapping HttpCall.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallDataHolder(
    private val call: HttpCall,
    data: RequestData
) : HttpRequestHolder {

    private val request = data.request

    override val url = data.url

    private val response = data.response

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    private val context = data.context

    /**
     * Returns the context taken from the data, not the call passed in.
     */
    override fun getHttpClientCall() = this@CallDataHolder.context

    override fun getResponse() = this@CallDataHolder.response

    override fun getRequestBody() = this@CallDataHolder.request
}
