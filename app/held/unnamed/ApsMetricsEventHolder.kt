/*
 * Wraps one MetricsEvent in a data class with value-based equality.
 */
package unnamed

data class ApsMetricsEvent(val metricsEvent: MetricsEvent)
