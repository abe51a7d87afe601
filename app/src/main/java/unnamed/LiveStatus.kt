package unnamed

/**
 * Four states: unknown, not live with a count, live with a count, or no count.
 */
sealed class LiveStatus {

    object UnknownState : LiveStatus()

    data class NotLive(val count: Int) : LiveStatus()

    data class Live(val count: Int) : LiveStatus()

    object NoCountState : LiveStatus()
}
