/*
 * Holds two fixed ThreadName values for web-socket pinging and ponging.
 */
package unnamed

object WebSocketThreadNames {
    val pinger = ThreadName("ws-pinger")
    val ponger = ThreadName("ws-ponger")
}
