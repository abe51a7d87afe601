/*
 * Takes a new second value for a CombinedLiveData, stores it, then combines it with the current
 * first value and publishes the result.
 */
package unnamed

internal class ContinuationInvoker(
    private val owner: CombinedLiveData<Any?, Any?, Any?>,
) : LambdaImpl(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        owner.secondValue = value
        val firstValue = owner.firstValue
        owner.update(owner.combiner(firstValue, value))
    }
}
