/*
 * Wraps a content source around a stream. Audio source, duration, timer and default policy are
 * copied from originalContent once, at construction. Only the chunk comes from the given channel.
 */
package unnamed

class ChannelContentWrapper(originalContent: BaseContentSource, channel: ByteBufferWrapper) :
    FrameContentSource() {
    /**
     * The ByteBufferWrapper argument is held as a StreamSession and returned from getChunk.
     */
    private val channel: StreamSession = channel
    /**
     * Read once here, so later changes in originalContent are not seen by this wrapper.
     */
    private val body: MediaType2? = originalContent.getAudioSource()
    private val timestamp: Long? = originalContent.getDurationMs()
    private val media: ContentTimer? = originalContent.getTimer()
    private val status: DefaultsProvider = originalContent.getDefaultPolicy()

    override fun getDurationMs() = timestamp
    override fun getAudioSource() = body
    override fun getDefaultPolicy() = status
    override fun getTimer() = media
    override fun getChunk() = channel
}
