/*
 * Sends each message to LogPrinter.print with a fixed first argument of 10000.
 */
package unnamed

internal class LogSink(private val logger: Logger2) : Logger5 {
    override fun log(message: String) {
        LogPrinter.print(10000, message)
    }
}
