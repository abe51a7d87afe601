/*
 * A one-argument callback that clears the dirty flag when the selection's input text is non-empty
 * and leaves it unchanged when the text is empty.
 */
package unnamed

class NonEmptyTextReset(
    val state: DirtyFlag,
) : Lambda(1), Function1<SelectionInfo, Unit> {
    override fun invoke(info: SelectionInfo) {
        if (info.layout.input.text.value.isNotEmpty()) {
            state.value = false
        }
    }
}
