package unnamed

class DelegatingState(
    val delegate: MutableValueHolder<Any?>,
    val stateValue: ValueProvider5<Any?>
) : MutableValueHolder<Any?> {
    /**
     * Reads come from stateValue, but writes go to delegate.
     */
    override var value: Any?
        get() = stateValue.value
        set(value) {
            delegate.value = value
        }
}
