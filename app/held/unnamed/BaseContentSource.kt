/*
 * Content sources share optional hooks for duration, audio source, defaults policy and timer, each
 * returning null or an empty defaults provider unless a subclass overrides it. The nested
 * subclasses differ only in how content is delivered: as bytes, as a chunk, by suspending
 * processing into a writer, or not at all.
 */
package unnamed

abstract class BaseContentSource {
    open fun getDurationMs(): Long? = null
    open fun getAudioSource(): MediaType2? = null
    open fun getDefaultPolicy(): DefaultsProvider = EmptyDefaultsProvider.instance
    open fun getTimer(): Timer? = null

    /**
     * Subclasses must supply the whole payload as one array.
     */
    abstract class ByteContentSource : BaseContentSource() {
        abstract fun getBytes(): ByteArray
    }

    abstract class FrameContentSource : BaseContentSource() {
        abstract fun getChunk(): StreamSession
    }

    /**
     * Suspends while writing into the supplied writer, so callers must invoke it from a coroutine.
     */
    abstract class ProcessingContentSource : BaseContentSource() {
        abstract suspend fun process(writer: BufferWriter)
    }

    abstract class EmptyContentSource : BaseContentSource()
}
