/*
 * Walks the child chain below a provider's node and returns the first node whose kind bits overlap
 * the requested type mask, or null.
 */
package unnamed

import androidx.compose.ui.Modifier

object ModifierNodes {
    @JvmStatic
    fun findFirstNode(provider: ModifierNodeProvider, type: Int): Modifier.Node? {
        val child = provider.node.child
        val kindSet = child?.aggregateChildKindSet ?: 0

        // The first child's aggregate kind set is checked first, so the chain is skipped entirely
        // when nothing below carries a requested bit.
        if (kindSet and type == 0) {
            return null
        }

        var currentNode = child
        while (currentNode != null) {
            val kindSet1 = currentNode.kindSet
            // A node carrying kind bit 2 ends the search before it is matched
            if (kindSet1 and 2 != 0) {
                return null
            }

            if (kindSet1 and type != 0) {
                return currentNode
            }

            currentNode = currentNode.child
        }

        return null
    }


}
