/*
 * Scrolls the hosting Android view so that a rectangle, given in a node's local coordinates,
 * becomes visible on screen.
 */
package unnamed

import android.graphics.Rect
import android.view.View

internal class BringIntoViewResponder(
  private val node: ModifierNodeProvider,
) : BringIntoViewHandler {
  public override suspend fun bringIntoView(
    coordinates: IntrinsicMeasureScope,
    boundsProvider: () -> BoundsRect?,
  ) {
    val view: View = getView(node)
    // Root position of the node's local origin; adding it to the bounds moves them into root
    // coordinates.
    val offset = coordinates.localToRoot(0L)
    val bounds = boundsProvider()
    val translated = if (bounds != null) bounds.translateBy(offset) else null
    // Bounds are truncated to whole pixels, and nothing is requested when no bounds are given;
    // false lets the view scroll without jumping at once.
    if (translated != null) view.requestRectangleOnScreen(Rect(translated.left.toInt(),
        translated.top.toInt(), translated.right.toInt(), translated.bottom.toInt()), false)
  }
}
