/*
 * Hands the listener a copy of the shared packet, not the packet itself.
 */
package unnamed

internal class SplitFirstWriter(private val target: SessionListener, private val packet: ByteReadPacket) {
    suspend fun write() {
        target.handleEvent(packet.copy())
    }
}
