/*
 * Contract pairing a screen's ScreenHolder view state with its ScreenEvents.
 */
package unnamed

interface ScreenDependencies {
    val viewState: ScreenHolder
    val events: ScreenEvents
}
