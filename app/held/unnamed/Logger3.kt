package unnamed

/**
 * Passes logs sent to this logger to the handlers of the given [LoggerConfig].
 */
open class Logger(
    /**
     * Config that supplies the log handlers.
     */
    val config: LoggerConfig
) {
    /**
     * Calls every [LogHandler] provided in the config.
     */
    fun log(severity: LogSeverity, tag: String, message: String) {
        // Handlers run in config order, and an exception from one skips the rest for this message.
        // With no handlers the message goes nowhere.
        config.logHandlers.forEach {
            it.handle(
                severity = severity,
                tag = tag,
                message = message,
            )
        }
    }
}
