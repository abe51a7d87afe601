/*
 * A modifier node that passes layout coordinates to its callback and then to the nearest ancestor
 * ObserverModifier found by findAncestorMatching. That ancestor repeats the step, so the
 * coordinates travel up the whole chain.
 */
package unnamed

class ObserverModifier(callback: MeasurementSetter) :
    androidx.compose.ui.e.c(), DragAndProvider {
    val callback: (LayoutCoordinates) -> Unit = callback
    val key: ModifierKey = DEFAULT_KEY

    companion object {
        val DEFAULT_KEY = ModifierKey()
    }

    /**
     * Every instance reports the same shared DEFAULT_KEY.
     */
    override val value: Any get() = key

    fun propagate(coordinates: LayoutCoordinates) {
        callback(coordinates)
        (findAncestorMatching(this) as ObserverModifier?)?.propagate(coordinates)
    }

    class ModifierKey
}
