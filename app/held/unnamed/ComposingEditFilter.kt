/*
 * Applies edited text to a text field and reports whether it did. With an active view state, it
 * runs a finish-composing command, then a commit command, through the state's processor. It pushes
 * the result to the input sink only for the current session, then hands it to the callback.
 * Without a view state, it splices the text into initialValue's selection instead.
 */
package unnamed

public class ComposingEditFilter(
    private val skipEdit: Boolean,
    private val enabled: Boolean,
    private val state: ComposingState,
    private val editProcessor: PropertyBuilder,
    private val initialValue: TextFieldValue
) : Function1<AnnotatedText, Boolean> {
    override fun invoke(editedAnnotatedText: AnnotatedText): Boolean {
        // Skipping or a disabled field returns false and edits nothing.
        if (skipEdit || !enabled) return false

        val currentState = state
        val viewState = currentState.viewState
        if (viewState != null) {
            val composingEdit = currentState.processor.apply(
                listOf<EventHandler3>(
                    FinishComposingTextCommand(),
                    CommitTextCommand(editedAnnotatedText, 1)
                )
            )
            with(viewState) {
                // Only a session that is still the active one pushes the update.
                if (inputService.currentSession.get() == this) {
                    sink.update(null, composingEdit)
                }
            }
            currentState.callback(composingEdit)
            return true
        }

        // No view state, so the edit is built from initialValue alone.
        currentState.callback(
            with(initialValue) {
                val start = selection.start
                val newText = annotatedString.text.replaceRange(
                    start,
                    selection.end,
                    editedAnnotatedText
                )
                // The cursor collapses to the end of the inserted text: selection 2..5 with "abc"
                // gives "abc" at 2 and the cursor at 5.
                val cursor = start + editedAnnotatedText.text.length
                TextFieldValue(
                    newText.toString(),
                    UrlUtils.packRange(
                        min = cursor,
                        max = cursor
                    )
                )
            }
        )
        return true
    }
}
