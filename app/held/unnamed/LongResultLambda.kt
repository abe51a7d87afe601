/*
 * A two-argument adapter that ignores the index and applies the transform to the point.
 */
package unnamed

class LongResultLambda(
    val transform: (ChartPoint) -> LongValue
) : BaseLambda(2), (ChartPoint, Int) -> LongValue {

    override fun invoke(point: ChartPoint, index: Int): LongValue = transform(point)
}
