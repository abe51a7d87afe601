/*
 * An Offset callback that ignores the offset and calls the node's onClick only while the node is
 * enabled.
 */
package unnamed

class VisibilityChangeListener

(val node: SettingsPreference) : Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        if (node.enabled) {
            node.onClick()
        }
    }

}
