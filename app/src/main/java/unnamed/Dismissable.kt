/*
 * A modifier node provider that also exposes a dismissal callback, onDismis.
 */
package unnamed

interface Dismissable : ModifierNodeProvider {
    fun onDismis()
}
