/*
 * Holds the suspended state of TaskFactory.singleOrNull. Resuming stores the result, sets the top
 * bit of label and calls singleOrNull again with this continuation.
 */
package unnamed

class SingleOrNullContinuation<T>(completion: Continuation2<Any?>?) : InterceptedContinuation(completion) {

    var resultRef: Ref<Any?>? = null
    var collector: SingleValueCollector2? = null
    var result: Any? = null
    var label: Int = 0

    constructor() : this(null) {
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return TaskFactory.singleOrNull(null, this)
    }
}
