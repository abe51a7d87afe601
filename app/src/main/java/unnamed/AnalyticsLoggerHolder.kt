/*
 * Wraps a list of analytics loggers; equality compares the lists.
 */
package unnamed

data class AnalyticsLoggerHolder(
    val loggers: List<AnalyticsLogger>
)
