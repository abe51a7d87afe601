package unnamed

/**
 * Pass-through interceptor: never intercepts and creates no response.
 */
class NoOpInterceptor : BettingFilter {
    /**
     * Always false, so every content type passes through without interception.
     */
    override fun shouldIntercept(type: InterceptContentType): Boolean = false
    override fun createResponse(ctx: CardFragment.Link): BettingStyle? = null
}
