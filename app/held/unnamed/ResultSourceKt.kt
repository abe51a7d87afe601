/*
 * Moves a content source's data into a ByteBufferWrapper according to the source's kind. A byte
 * source is written whole and the buffer is finished. A frame or processing source passes its
 * chunk or resolved channel, the buffer and a fresh sink to FlowUtils2.enqueue, and a
 * ChannelContentWrapper with that sink is returned. Any other source only finishes the buffer.
 */
package unnamed

suspend fun handleResponse(source: BaseContentSource, buffer: ByteBufferWrapper): Any? {
    if (source !is ByteContentSource) {
        if (source is FrameContentSource) {
            val sink = DecayCurveSolver.defaultConfig()
            FlowUtils2.enqueue(source.getChunk(), buffer, sink)
            return ChannelContentWrapper(source, sink)
        }
        if (source is ProcessingContentSource) {
            val sink = DecayCurveSolver.defaultConfig()
            FlowUtils2.enqueue(resolveDeferred(source), buffer, sink)
            return ChannelContentWrapper(source, sink)
        }
        
        FocusUtils2.finishWriting(buffer)
        return source
    }
    val bytes = source.getBytes()
    FocusUtils2.writeAll(buffer, bytes)
    FocusUtils2.finishWriting(buffer)
    return source
}

fun resolveDeferred(source: ProcessingContentSource) =
    ChannelLauncher.launchCollector(EmptyScope, ConfigDefaults, false, ReadChannelContinuation(source, null)).channel
