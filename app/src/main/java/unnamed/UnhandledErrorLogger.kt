/*
 * Prints a fixed Apollo message to stdout and the stack trace to stderr.
 */
package unnamed

object UnhandledErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        println("Apollo: unhandled exception")
        e.printStackTrace()
    }
}
