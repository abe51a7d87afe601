package unnamed

/**
 * Content that can be written to a sink.
 */
interface ContentBody {
    /** Returns the content type of this content. */
    val contentType: String
    
    /** Returns the length of this content. */
    val contentLength: Long
    
    /** Writes this content to the given sink. */
    fun writeTo(sink: BufferSink)
}
