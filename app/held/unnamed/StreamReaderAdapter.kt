/*
 * Exposes a ChannelInputStream as a CharInput: it decodes the stream's bytes as UTF-8 through
 * StreamCharDecoder and forwards each read call.
 */
package unnamed

import kotlin.text.Charsets

class StreamReaderAdapter(stream: ChannelInputStream) : CharInput {

    val reader = StreamCharDecoder(stream, Charsets.UTF_8)

    override fun read(buffer: CharArray, offset: Int, length: Int): Int {
        return reader.read(buffer, offset, length)
    }
}
