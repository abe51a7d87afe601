/*
 * Orders node factories by ascending layout priority, breaking ties by id so equal priorities
 * still sort deterministically.
 */
package unnamed

internal class ByPriorityComparator : Comparator<NodeFactory> {
    override fun compare(lhs: NodeFactory, rhs: NodeFactory): Int {
        val leftPriority = lhs.placement.layout.priority
        val rightPriority = rhs.placement.layout.priority
        return if (leftPriority == rightPriority) {
            lhs.getId().compareTo(rhs.getId())
        } else {
            leftPriority.compareTo(rightPriority)
        }
    }
}
