/*
 * Records the timestamp of a completed video as a performance metrics event, passing null, the
 * timestamp and a fixed 5 to PerfMetricsEvent. Equality and hashing use only the timestamp.
 */
package unnamed

class PerfVideoCompletedEvent(val timestamp: Long) : PerfMetricsEvent(null, timestamp, 5) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerfVideoCompletedEvent) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int = timestamp.hashCode()

    override fun toString(): String = "ApsMetricsPerfVideoCompletedEvent(timestamp=$timestamp)"
}
