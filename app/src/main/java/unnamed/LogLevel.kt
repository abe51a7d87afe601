package unnamed

/**
 * The SDK's log levels. Logger writes only the level at ordinal 4 (ERROR) to logcat.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    DEFAULT,
}
