/*
 * Shared WebSocket values: a logger, names for the incoming and outgoing processors, and a normal
 * close reason with the message OK.
 */
package unnamed

val logger: Logger = "io.ktor.websocket.WebSocket".toLogger()

val incomingProcessorName = ProcessorName("ws-incoming-processor")
val outgoingProcessorName = ProcessorName("ws-outgoing-processor")

val closeReason = CloseReason(CloseReason.Codes.NORMAL, "OK")
