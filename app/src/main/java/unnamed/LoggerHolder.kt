/*
 * Holds a Logger2; its private adapter discards every message passed to log.
 */
package unnamed

internal class LoggerHolder(
  val logger: Logger2
) {
  private class LoggerAdapter(val logger: Logger2) : Logger5 {
    override fun log(message: String) {
    }
  }
}
