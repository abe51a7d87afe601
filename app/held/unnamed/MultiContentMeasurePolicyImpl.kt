/*
 * Adapts a ContentMeasurePolicy to the single-list measure and intrinsic callbacks of
 * IntrinsicMeasurePolicy. Each of the five overrides ignores the measurables list it receives. It
 * gathers content measurables from the receiver scope with collectContentMeasurables instead, then
 * passes them, with the scope and the constraint or size argument, to the matching method of the
 * wrapped policy. As a data class, two instances are equal when they wrap equal policies.
 */
package unnamed

data class MultiContentMeasurePolicyImpl(val measurePolicy: ContentMeasurePolicy) :
    IntrinsicMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val contentMeasurables = collectContentMeasurables(this)
        return measurePolicy.measure(this, contentMeasurables, constraints)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val contentMeasurables = collectContentMeasurables(this)
        return measurePolicy.minIntrinsicWidth(this, contentMeasurables, height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        val contentMeasurables = collectContentMeasurables(this)
        return measurePolicy.minIntrinsicHeight(this, contentMeasurables, width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val contentMeasurables = collectContentMeasurables(this)
        return measurePolicy.maxIntrinsicWidth(this, contentMeasurables, height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        val contentMeasurables = collectContentMeasurables(this)
        return measurePolicy.maxIntrinsicHeight(this, contentMeasurables, width)
    }
}
