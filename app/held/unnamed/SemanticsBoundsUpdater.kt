/*
 * Compares the current first and last values of pendingBounds with minValue and maxValue stored on
 * the previous run. When either moved, it sets screen bounds on owner.o's info, calls invalidate
 * on owner.d_3, and passes the new values for the parent id before calling owner.F. It then stores
 * the current values as the baseline for the next run.
 */
package unnamed

class SemanticsBoundsUpdater (
  val owner: androidx.compose.ui.platform.i,
  val pendingBounds: TreeNode
) : LambdaImpl(0), () -> Unit {

  override fun invoke() {
    val bounds = pendingBounds
    val min = bounds.first
    val max = bounds.last
    val previousMin = bounds.minValue
    val previousMax = bounds.maxValue
    var deltaMin = 0.0f
    var deltaMax = 0.0f
    // A delta stays 0 when either side is null, e.g. first present but minValue null counts as no
    // change.
    if (min != null && previousMin != null) {
      deltaMin = min.value() - previousMin
    }
    if (max != null && previousMax != null) {
      deltaMax = max.value() - previousMax
    }
    if (deltaMin != 0.0f || deltaMax != 0.0f) {
      val nodeId = bounds.index
      val parentId = owner.J(nodeId)
      val semanticsNodeWithAdjustedBounds = owner.w().c(owner.n_3)
      if (semanticsNodeWithAdjustedBounds != null) {
        try {
          val accessibilityNodeInfo = owner.o
          if (accessibilityNodeInfo != null) {
            accessibilityNodeInfo.info.setBoundsInScreen(owner.m(
            semanticsNodeWithAdjustedBounds))
          }
        }catch (exception: IllegalStateException) {
          // ignored: the bounds update is skipped
        }
      }
      owner.d_3.invalidate()
      val startNode = owner.w().c(parentId)
      if (startNode != null) {
        val startSemanticsNode = startNode.semanticsNode
        if (startSemanticsNode != null) {
          val startLayoutNode = startSemanticsNode.layoutNode
          if (startLayoutNode != null) {
            if (min != null) {
              owner.q.k(parentId, min)
            }
            if (max != null) {
              owner.r.k(parentId, max)
            }
            owner.F(startLayoutNode)
          }
        }
      }
    }
    // Runs whether or not anything changed, so a first run with null stored values only records
    // the baseline.
    if (min != null) {
      bounds.minValue = min.value()
    }
    if (max != null) {
      bounds.maxValue = max.value()
    }
  }
}
