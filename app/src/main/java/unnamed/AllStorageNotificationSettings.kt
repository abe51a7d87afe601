/*
 * Immutable value holding whether global news notifications are enabled.
 */
package unnamed

public data class AllStorageNotificationSettings(
    public val areGlobalNewsEnabled: Boolean
)
