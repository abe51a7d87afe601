/*
 * Backs kind with a Compose mutable state seeded from the constructor argument.
 */
package unnamed

internal class SelectionState3(selectionKind: SelectionKind) : SelectionState {
    lateinit var predicate: (SelectionKind) -> Boolean

    private val state: MutableState<SelectionKind> = mutableStateOf(selectionKind)

    override val kind: SelectionKind get() = state.value
}
