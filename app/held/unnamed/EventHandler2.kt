/*
 * Contract for handling an event with a screen density, returning a possibly null result.
 */
package unnamed

interface EventHandler2 : ModifierNodeProvider {
    fun handleEvent(density: ScreenDensity, event: Any?): Any?
}
