/*
 * A measure policy that always lays out as 0 by 0 and places nothing, whatever the children or
 * constraints.
 */
package unnamed

object ZeroSizeMeasurePolicy : IntrinsicMeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasurableBox =
        measureScope.layout(0, 0) {}

}
