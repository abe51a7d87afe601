/*
 * Like the first writer, passes the listener a copy of the packet.
 */
package unnamed

internal class SplitSecondWriter(private val target: SessionListener, private val packet: ByteReadPacket) {
    suspend fun write() {
        target.handleEvent(packet.copy())
    }
}
