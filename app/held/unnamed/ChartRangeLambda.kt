/*
 * Returns the chart axis span, max minus min, as a Float.
 */
package unnamed

class ChartRangeLambda(
    private val chart: ChartHost
) : () -> Float {
    override fun invoke(): Float = (chart.axis.max() - chart.axis.min()).toFloat()
}
