/*
 * A response body whose content length and type are fixed at construction and whose bytes come
 * from a wrapped stream. Each source call copies that stream into a channel.
 */
package unnamed

import java.io.InputStream
import kotlin.coroutines.CoroutineContext

class InputStreamResponseBody(
    builder: ConfigBuilder,
    contentType: MediaType2?,
    @JvmField val stream: Any?
) : BaseContentSource.FrameContentSource() {
    @JvmField
    val contentLengthValue: Long?

    @JvmField
    val contentTypeValue: MediaType2

    init {
        val headers = builder.attributes
        val headerNames = HttpHeaderNames.names
        // Stays null when no Content-Length header is present. A non-numeric value makes toLong
        // throw during construction.
        this.contentLengthValue = headers.firstValue("Content-Length")?.toLong()
        // Without an explicit content type the default one is used
        this.contentTypeValue = contentType ?: MediaType2.Defaults.fallback
    }

    override fun contentLength(): Long? {
        return this.contentLengthValue
    }

    override fun contentType(): MediaType2 {
        return this.contentTypeValue
    }

    override fun source(): StreamSession {
        // The stream is typed Any? but must be an InputStream here, or the cast throws.
        val input = this.stream as InputStream
        val context: CoroutineContext = ConfigDefaults.defaultSpacing
        val pool = BufferPool2.pool
        // Launches a collector coroutine that feeds the stream into a channel using buffers from
        // the pool, and returns that channel. Every call launches a new coroutine over the same
        // stream.
        return ChannelLauncher.launchCollector(EmptyScope, context, true, StreamToChannelCoroutine(pool, input, null)).channel
    }
}
