package unnamed

/**
 * Generates a LiveData that combines the latest events from two LiveData sources,
 * forwarding the latest events when any of the two LiveData sources receive new events.
 *
 * If either of the source LiveData instances currently has no events (= null),
 * this will not post any events.
 *
 * @param source1 the first LiveData source
 * @param source2 the second LiveData source
 * @param combiner the function that creates an instance of the resulting data type
 * @param <T> the generic type of the first LiveData source
 * @param <K> the generic type of the second LiveData source
 * @param <S> the generic type of the resulting LiveData
 */
class CombinedLiveData<T, K, S>(
    source1: MutableLiveData,
    source2: MutableLiveData,
    val combiner: (T, K) -> S,
) : Publisher<S>() {

    /**
     * Null means the source has not emitted yet; combine waits until both are set.
     */
    var firstValue: T? = null
    var secondValue: K? = null

    init {
        // Calls super directly because this class's own addSource override always throws.
        super.addSource(source1, FunctionObserver { firstValue: T ->
            this.firstValue = firstValue
            combine()
        })
        super.addSource(source2, FunctionObserver { secondValue: K ->
            this.secondValue = secondValue
            combine()
        })
    }

    /**
     * The two sources are fixed at construction; adding or removing any later always throws.
     */
    override fun <T> addSource(source: androidx.lifecycle.o<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException();
    }

    override fun removeSource(toRemote: MutableLiveData) {
        throw UnsupportedOperationException();
    }

    /**
     * Creates an instance of the generic type 'S' using the current values of the two LiveData sources.
     */
    private fun combine() {
       // If either value is null, nothing is emitted and the last combined value stays.
       if(firstValue != null && secondValue != null) {
           setValue(combiner(firstValue!!, secondValue!!))
       }
    }

}
