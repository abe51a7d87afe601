package unnamed

/**
 * Node that receives focus state changes through onEvent.
 */
interface EventSink2 : BaseNode {

    /**
     * [onEvent] receives an [event] and does something with it.
     */
    fun onEvent(event: FocusState)
}
