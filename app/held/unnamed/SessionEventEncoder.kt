/*
 * Encodes a session event to a string with the shared session encoder and returns that string's
 * UTF-8 bytes.
 */
package unnamed

class SessionEventEncoder(val delegate: StringEncoder) : EventTransformer<SessionEvent, ByteArray> {
    override fun apply(sessionEvent: SessionEvent): ByteArray {
        return SessionEvents.SESSION_EVENT_ENCODER
            .encode(sessionEvent)
            .toByteArray(Charsets.UTF_8)
    }
}
