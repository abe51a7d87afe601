/*
 * Extension that calls writeFully with a null argument on this channel.
 */
package unnamed

internal suspend fun ByteChannelSequentialBase.writeFullyContinuation() {
    writeFully(null)
}
