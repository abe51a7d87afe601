/*
 * Tracks a node's global layout position and reports it upward. Each layout pass stores the latest
 * coordinates in focusState. While isTracking is set, the node forwards them to the nearest
 * ancestor found under ObserverModifier.DEFAULT_KEY, or forwards null once they are detached. Its
 * own traverseKey is KEY, so other nodes can find it the same way.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

class ParentFocusNode : Modifier.Node(), TraversableNode, GlobalPositionAwareModifierNode {
  override val shouldAutoInvalidate: Boolean
    get() = false

  // Coordinates are only propagated to the parent while this is set.
  var isTracking: Boolean = false

  // Last coordinates received in onGloballyPositioned.
  var focusState: LayoutCoordinates? = null

  fun findParent(): ObserverModifier? {
    // findNearestAncestor may only be called on an attached node, so a detached node reports no
    // parent.
    return if (isAttached) {
      val parentKey = findNearestAncestor(ObserverModifier.DEFAULT_KEY)
      parentKey as? ObserverModifier
    } else {
      null
    }
  }

  fun notifyParent() {
    // Sends nothing if no coordinates were stored yet or they are no longer attached.
    if (focusState?.isAttached != true) return
    val parentFocusModifier = findParent()
    parentFocusModifier?.propagate(focusState)
  }

  override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
    focusState = coordinates
    if (!isTracking) return
    when {
      coordinates.isAttached -> notifyParent()
      else -> findParent()?.propagate(null)
    }
  }

  companion object {
    @JvmField val KEY = ParentKey()
  }

  override val traverseKey: Any
    get() = KEY

  class ParentKey
}
