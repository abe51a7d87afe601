/*
 * Wraps a string-keyed map of nullable values and adds data-class equality and copy.
 */
package unnamed

data class NotificationServiceConfig(
    val value: Map<String, Any?>
)
