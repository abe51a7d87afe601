/*
 * Orders semantics nodes by their zIndex, with a node that has none counting as 0f, so a node at
 * -1f sorts before an unset one.
 */
package unnamed

object FloatComparator : (SemanticsTreeNode, SemanticsTreeNode) -> Int {

    override fun invoke(first: SemanticsTreeNode, second: SemanticsTreeNode): Int {
        return first.config.getOrElse(LayoutKeys.zIndex) { 0f }
            .compareTo(
                second.config.getOrElse(LayoutKeys.zIndex) { 0f }
            )
    }
}
