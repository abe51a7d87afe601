/*
 * Intercepts GraphQL operations. For four known operation names, it logs a request-start analytics
 * event before passing the request on, then wraps the response stream in a CompletionStream
 * carrying a timing block for that event type. Any other operation passes straight through.
 */
package unnamed

class HttpTimingInterceptor(val analytics: GraphqlInterceptorTypes) :
    OperationInterceptor {
    override fun intercept(
        request: OperationRequest,
        chain: InterceptorChain,
    ): ResponseStream<*> {
        val operation = request.operation
        val operationName = operation.name()
        // GetMapping and GetMatchPage both map to MatchPage; GetMapping is told apart only by its
        // start context below.
        val eventType = when (operationName) {
            "GetCompetitionPage" -> GraphqlInterceptorTypes.HttpEventType.CompetitionPage
            "GetMapping" -> GraphqlInterceptorTypes.HttpEventType.MatchPage
            "GetMatchList" -> GraphqlInterceptorTypes.HttpEventType.MatchList
            "GetMatchPage" -> GraphqlInterceptorTypes.HttpEventType.MatchPage
            else -> null
        }
        if (eventType != null) {
            analytics.logEvent(
                eventType,
                if (operationName == "GetMapping") GraphqlInterceptorTypes.RequestContext.HttpMappingRequestStart else GraphqlInterceptorTypes.RequestContext.HttpRequestStart,
            )
            val response = chain.proceed(request)
            return CompletionStream(
                RequestTimingBlock(operationName, this, eventType, null),
                response,
            )
        }
        return chain.proceed(request)
    }
}
