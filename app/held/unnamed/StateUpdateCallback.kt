/*
 * Stores each incoming value as firstValue, combines it with the stored secondValue through
 * combiner, and emits the result.
 */
package unnamed

class StateUpdateCallback(val stateMachine: CombinedLiveData<Any?, Any?, Any?>) : LambdaBase(1),
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val state = this.stateMachine
        state.firstValue = value
        val other = state.secondValue
        val combined = state.combiner.invoke(value, other)
        state.emit(combined)
    }
}
