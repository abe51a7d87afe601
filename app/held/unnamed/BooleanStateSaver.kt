package unnamed

/**
 * Save function of the [BooleanState] saver: stores the state's current value.
 */
internal object BooleanStateSaver : (Filter, BooleanState) -> Boolean {
    /**
     * Only the Boolean is stored, not the state holder itself.
     */
    override operator fun invoke(scope: Filter, value: BooleanState): Boolean = value.state.value
}
