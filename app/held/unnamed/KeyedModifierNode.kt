package unnamed

import androidx.compose.ui.Modifier

class KeyedModifierNode(var enabled: Boolean) : Modifier.Node(), KeyedNode {
    // Every node of this type reports the same shared key.
    override val traverseKey: Any = TRAVERSE_KEY

    /**
     * A dedicated type keeps the shared key distinct from any other object.
     */
    class TraverseKey

    companion object {
        val TRAVERSE_KEY = TraverseKey()
    }
}
