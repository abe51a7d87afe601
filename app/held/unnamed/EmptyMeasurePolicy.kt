/*
 * Measures a layout that has no children: the measurables are ignored, the size comes from two
 * values read out of the packed constraints, and nothing is placed.
 */
package unnamed

object EmptyMeasurePolicy : IntrinsicMeasurePolicy {
    override fun measure(
        scope: eha,
        measurables: List<Measurer>,
        constraints: Long,
    ): cha =
        eha.a1(
            scope,
            Constraints2.j(constraints),
            Constraints2.i(constraints),
            PlacementBlock(0),
        )
}
