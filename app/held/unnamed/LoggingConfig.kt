/*
 * Holds one static log level, always Verbose, exposed as a plain field.
 */
package unnamed

class LoggingConfig {
    companion object {
        @JvmField
        val logLevel: LogLevel = LogLevel.Verbose
    }
}
