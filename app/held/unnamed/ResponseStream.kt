/*
 * Exposes a channel-backed stream as a java.io.InputStream, passing every read and available call
 * to the channel.
 */
package unnamed

import java.io.InputStream

internal class ResponseStream(
    private val channel: ChannelInputStream,
    private val scope: Pipeline<ResponseContainer, HttpClientCall>
) : InputStream() {

    override fun available(): Int = channel.available()

    /**
     * Closing also closes the channel and disposes the pipeline's response, which releases the
     * response once reading ends.
     */
    override fun close() {
        super.close()
        channel.close()
        disposeResponse(scope.context.response)
    }

    override fun read(): Int = channel.read()

    override fun read(dst: ByteArray, offset: Int, length: Int) = channel.read(dst, offset, length)

}
