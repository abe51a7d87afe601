package unnamed

// wraps the outgoing body so that upload progress reaches the registered listener
public suspend fun ConfigBuilder<Any, RequestBuilder>.BodyProgressHandleLambda(content: Any) {
    // With no progress listener attribute the body is left untouched.
    val progressListener = context.attributes.getOrNull(ProgressListenerKey) ?: return
    proceedWith(ProgressListenerHandle(content as OutgoingContent, context.callContext, progressListener))
}
