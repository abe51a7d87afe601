package unnamed

class ToggleStateAction2(val expandedState: MutableValueHolder<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call flips the value, so two calls restore the original.
        expandedState.value = !expandedState.value
    }

}
