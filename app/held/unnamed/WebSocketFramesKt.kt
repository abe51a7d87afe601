package unnamed

import kotlin.text.Charsets

/**
 * Reads the close code and message of a close frame, or returns null when the payload is shorter than a code.
 */
public fun WebSocketFrame.Close.toCloseReason(): CloseReason? {
  // A payload of exactly two bytes gives a code with an empty message.
  if (data.size < 2) return null

  val packet = buildPacket {
    writeFully(data)
  }

  // The first two bytes are the code, read as a signed short. The rest is the message text.
  val code = packet.readShort()
  val message = packet.readText()
  return CloseReason(message, code)
}

/**
 * Extracts text if the frame is [WebSocketFrame.Text] and it is non-fragmented.
 * @throws [IllegalArgumentException] if the frame is fragmented.
 */
public fun WebSocketFrame.Text.extractText(): String {
  require(fin) { "Text could be only extracted from non-fragmented frame" }
  return buildPacket { writeFully(this@extractText.data) }
    .readText(charset = Charsets.UTF_8)
}
