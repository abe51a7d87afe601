/*
 * Immutable skeleton layout data; shouldRepeatLast defaults to true.
 */
package unnamed

data class VerticalSkeletonData(
    val betweenPadding: Dp,
    val items: ImmutableList<SkeletonItem>,
    val shouldRepeatLast: Boolean = true
)
