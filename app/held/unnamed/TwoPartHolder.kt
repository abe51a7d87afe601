/*
 * Pairs a PrimaryConfig with a LoggerHolder in read-only properties set at construction.
 */
package unnamed

class TwoPartHolder(
    val primary: PrimaryConfig,
    val secondary: LoggerHolder
)
