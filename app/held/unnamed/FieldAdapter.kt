/*
 * Answers alignment queries for a node by delegating each one to the given LayoutCoordinator: its
 * position mapping, its measure result's lines and one line's position.
 */
package unnamed

class FieldAdapter(nodeCoordinator: ViewNode) : AlignmentLinesCalculator(nodeCoordinator) {
  // Maps a position into the parent's coordinate space.
  override fun computeSize(
    measureScope: LayoutCoordinator,
    layoutStateImpl: Long
  ): Long =
    measureScope.toParentPosition(layoutStateImpl, true)

  override fun alignmentLines(measureScope: LayoutCoordinator): Map<LayoutAlignmentLine, Int> {
    return measureScope.measureResult.alignmentLines
  }

  override fun alignmentLine(measureScope: LayoutCoordinator, alignmentLine: LayoutAlignmentLine): Int {
    return measureScope.positionOf(alignmentLine)
  }
}
