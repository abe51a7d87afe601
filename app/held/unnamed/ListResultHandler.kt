package unnamed

import kotlin.jvm.functions.Function1

class ListResultHandler(
    val mapper: EditApplier,
    val onResult: Function1<FieldValue, Unit>,
    val stateHolder: MutableRef<ViewState2>
):

    LambdaImpl(1), Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        val mRef = stateHolder.value

        val value = mapper.process(p1)

        // Only push the new value while this state is still the current one
        if (mRef != null
            && mRef.inputService.currentSession.get() == mRef
        ) {
            mRef.platformService.updateState(null, value)
        }
        // onResult always receives the mapped value, even when the state is null or no longer
        // current.
        onResult(value)
    }



}
