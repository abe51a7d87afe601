/*
 * Wraps the request's media content in a progress wrapper and installs it as the pipeline body. It
 * also defines the attribute keys that hold the upload and download progress listeners.
 */
package unnamed

public fun HttpRequestScope.attachProgressListener(
    listener: TriFunction<Long, Long, Continuation2<Unit>, Any?>,
): HttpRequestScope {
    // contentLength() and the coroutine context are read once, at the moment the listener is
    // attached.
    val contentWrapper = ProgressWrapperFactory.wrap(
        content = mediaContent,
        callContext = coroutineContext,
        contentLength = contentLength(),
        listener = listener,
    )

    return pipeline.transformPipelineContent(body = contentWrapper).requestScope
}

public val UploadProgressListenerKey: AttributeKey<TriFunction<Long, Long, Continuation2<Unit>, Any>> =
    AttributeKey("UploadProgressListenerAttributeKey")

public val DownloadProgressListenerKey: AttributeKey<TriFunction<Long, Long, Continuation2<Unit>, Any>> =
    AttributeKey("DownloadProgressListenerAttributeKey")
