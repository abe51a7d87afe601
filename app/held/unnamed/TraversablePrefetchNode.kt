/*
 * Compose modifier node that holds a replaceable PrefetchState under a fixed traverseKey, by which
 * node traversal can locate it.
 */
package unnamed

import androidx.compose.ui.Modifier

public class TraversablePrefetchNode: Modifier.Node, TraversableNode {
    override val traverseKey: String = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"

    @JvmField
    public var prefetchState: PrefetchState

    public constructor(prefetchState: PrefetchState) : super() {
        this.prefetchState = prefetchState
    }
}
