/*
 * Runs block inside a ChannelDelegatingScope; with attachToParent, the context's Job (required,
 * else !! throws) goes to channel.handleEvent first. A thrown error cancels the channel when
 * handler is null or ConfigDefaults.secondaryLayout, otherwise propagates.
 */
package unnamed

internal suspend fun CoroutineScope.launchChannelJob(
    attachToParent: Boolean,
    channel: SessionListener,
    block: suspend (ChannelDelegatingScope) -> Unit,
    handler: ContinuationMarker?
) {
    if (attachToParent) {
        val parentJob = this.coroutineContext[Job]!!
        channel.handleEvent(parentJob)
    }

    val scope = ChannelDelegatingScope(this, channel)

    try {
        block(scope)
    } catch (cause: Throwable) {
        if (handler == ConfigDefaults.secondaryLayout || handler == null) {
            channel.cancel(cause)
        } else {
            throw cause
        }
    }
}
