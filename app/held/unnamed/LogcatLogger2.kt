/*
 * Writes each message to a logger obtained for HttpClientHolder's class.
 */
package unnamed

internal class LogcatLogger2 : Logger5 {

    private val logger = LoggerProvider.getLogger(HttpClientHolder::class.java)!!

    override fun log(message: String) {
        logger.write(message)
    }
}
