package unnamed

private data class DynamicValueHolder<T>(private val state: MutableValueHolder<T>) : StateValue<T> {
    /**
     * density is ignored, and the call returns whatever the state holds at that moment.
     */
    override fun a(density: ScreenDensity): T {
        return state.value
    }
}
