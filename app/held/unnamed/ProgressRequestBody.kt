/*
 * Wraps another content source so that reading its body reports progress to a listener. At
 * construction it picks a stream by the delegate's kind: a default empty session, wrapped bytes,
 * the channel of a writer in the global scope, or the delegate's own chunk. getChunk wraps that
 * stream in a progress flow, and the other members forward to the delegate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ProgressRequestBody(
    private val delegate: BaseContentSource,
    callContext: CallCoroutineContext,
    private val listener: suspend (Long, Long) -> Unit,
) : BaseContentSource.FrameContentSource() {
    private val context: CoroutineContext = callContext

    private val flow = when (delegate) {
        is BaseContentSource.EmptyContentSource -> StreamSession.Holder.getDefault()
        is BaseContentSource.ByteContentSource -> ColorPacking.wrapBytes(delegate.getBytes())
        is BaseContentSource.ProcessingContentSource ->
            ChannelWriters.writer(
                GlobalScopeRef.instance,
                callContext,
                true,
                DelegateWriteBlock(delegate, null),
            ).channel
        is BaseContentSource.FrameContentSource -> delegate.getChunk()
    }

    override fun contentLength(): Long? = delegate.contentLength()

    override fun contentType(): MediaType2? = delegate.contentType()

    override fun source(): DefaultsProvider = delegate.source()

    override fun trailers(): ContentTimer? = delegate.trailers()

    /**
     * Each call wraps the same stream again. totalBytes is null whenever the delegate's length is
     * unknown.
     */
    override fun getChunk(): StreamSession = flow.asProgressFlow(
        context = context,
        totalBytes = delegate.contentLength(),
        listener = listener,
    )
}
