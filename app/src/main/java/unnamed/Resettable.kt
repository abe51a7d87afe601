package unnamed

/**
 * A switch that can be turned on ([stop]) and off ([reset]), with [isActive] telling which it is
 * (WonderpushNotificationStatusManager: the push subscription).
 */
interface Resettable {
    fun stop()

    val isActive: Boolean

    fun reset()
}
