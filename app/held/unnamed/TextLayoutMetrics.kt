/*
 * All three calculations read the scope's node and require it to be non-null. Position is the
 * node's position packed into a Long plus the given offset. Alignment lines come from the node's
 * measure result, or from readIntFrom for a single line.
 */
package unnamed

internal class TextLayoutMetrics(wrapped: ViewNode) : ViewNodeWrapper(wrapped) {
  override fun calculatePosition(scope: IntrinsicMeasureScope, offset: Long): Long {
    val node = scope.node!!
    return Offset.plus(node.position.packFloats(), offset)
  }

  override fun calculateAlignmentLines(scope: IntrinsicMeasureScope): Map<AlignmentLine, Int> {
    val node = scope.node!!
    return node.measureResult.alignmentLines
  }

  override fun calculateAlignmentLine(scope: IntrinsicMeasureScope, alignmentLine: AlignmentLine): Int {
    val node = scope.node!!
    return node.readIntFrom(alignmentLine)
  }
}
