package unnamed

import retrofit2.HttpException

/**
 * Bridges a Retrofit [ResponseCallback2] into a [ChannelSink]: closes the sink on network
 * failure and with an [HttpException] for unsuccessful responses, otherwise offers the
 * response body.
 */
class RetrofitCallbackAdapter(val responseSink: ChannelSink) : ResponseCallback2<Any> {

    override fun onFailure(call: Call2<Any>, t: Throwable) {
        responseSink.close(t)
    }

    override fun onResponse(call: Call2<Any>, response: ApiResponse<Any>) {
        if (response.raw.isSuccessful) {
            // A null body throws NullPointerException here, and the sink is not closed in that
            // case.
            responseSink.offer(response.body!!)
        } else {
            // The exception carries the unsuccessful response.
            responseSink.close(HttpException(response))
        }
    }
}
