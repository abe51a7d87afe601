package unnamed

/**
 * Re-enters getUniqueIdentifiers with itself so the state machine continues from label.
 */
internal class UniqueIdentifiersContinuation(
    private val manager: DatabaseManager,
    completion: Continuation2<Any>?
) : CoroutineContinuation(completion) {
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed value for the continuing call to read.
     */
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended state machine.
        label = label or Int.MIN_VALUE
        return manager.getUniqueIdentifiers(this)
    }
}
