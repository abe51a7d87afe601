/*
 * A one-argument function that ignores its LayoutMeasure and always returns Float.MAX_VALUE.
 */
package unnamed

class MaxFloatProvider(arity: Int) : LambdaImpl(arity), Function1<LayoutMeasure, Float> {

    override fun invoke(p1: LayoutMeasure) = Float.MAX_VALUE

    companion object {
        val instance = MaxFloatProvider(1)
    }
}
