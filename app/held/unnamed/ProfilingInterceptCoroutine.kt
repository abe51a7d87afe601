/*
 * Records the end of an HTTP request for analytics. It uses the mapping end event only when the
 * operation name is exactly "GetMapping".
 */
package unnamed

suspend fun profilingInterceptCoroutine(operationName: String, interceptor: HttpTimingInterceptor, requestContext: RequestContext) {
    val event = if (operationName == "GetMapping") {
        HttpEventType.HttpMappingRequestEnd
    } else {
        HttpEventType.HttpRequestEnd
    }
    interceptor.analytics.recordEvent(requestContext, event)
}
