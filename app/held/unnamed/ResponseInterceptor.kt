/*
 * Pairs an optional call filter with a suspending response handler.
 */
package unnamed

class ResponseInterceptor(
    val filter: ((ClientCall) -> Boolean)?,
    val responseHandler: suspend (Response) -> Unit,
) {

    private companion object {

        val BodyInterceptorKey = AttributeKey<Any>("BodyInterceptor")
    }
}
