/*
 * Defines a socket session: send bytes or text, exchange, and close.
 */
package unnamed

interface SocketSession {

    fun send(bytes: ByteSequence)

    fun close()

    fun exchange(exchange: SocketExchange): Any?

    fun send(text: String)
}
