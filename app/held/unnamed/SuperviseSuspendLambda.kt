/*
 * Waits out the transport's idle timeout, then closes the connection through the given ack and
 * callback references.
 */
package unnamed

suspend fun superviseSuspendLambda(
    transport: SocketTransport,
    connectionAck: MutableRef<SocketProtocol>,
    ackCallback: MutableRef<CoroutineJob>,
    errorCallback: MutableRef<CoroutineJob>,
) {
    CoroutineDelays.delayNanos(transport.idleTimeout)
    SocketTransport.closeConnection(connectionAck, ackCallback, errorCallback)
}
