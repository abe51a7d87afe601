/*
 * Stores the vertical alignment as cross-axis alignment in row/column parent data, reusing
 * existing data of that type.
 */
package unnamed

internal class AlignmentModifierNode(
  var horizontalAlignment: VerticalAlignment
) : Modifier.Node(), ParentDataModifierNode {

  override fun Density.modifyParentData(parentData: Any?) =
    ((parentData as? RowColumnParentData) ?: RowColumnParentData())
      .apply {
        crossAxisAlignment =
          VerticalCrossAxisAlignment(horizontalAlignment)
      }
}
