/*
 * Passes the command's text to the state's d call, with the composition range when one exists or
 * else the selection range, and then places a collapsed cursor through f. Equality, hashing and
 * toString all use only the text's a value and newCursorPosition.
 */
package unnamed

class CommitTextCommand(
    val annotatedText: br,
    val newCursorPosition: Int
) : se5 {
    constructor(text: String, newCursorPosition: Int) : this(br(text), newCursorPosition)

    override fun a(
        searchState: xe5,
    ) {
        val composition = searchState.d
        val selectionStart = searchState.b
        val selectionEnd = searchState.c

        // A composition value of -1 means there is none, so the selection bounds are used instead.
        if (composition != -1) {
            searchState.d(composition, searchState.e, annotatedText.a)
        } else {
            searchState.d(
                selectionStart,
                selectionEnd,
                annotatedText.a
            )
        }

        // Cursor after the replacement if the selection is collapsed, otherwise -1.
        val selectionIndex = if (searchState.b == searchState.c) {
            searchState.c
        } else {
            -1
        }

        // Positive values count from the end of the text and others from its start: with
        // selectionIndex 5 and text length 3, position 1 gives 5 and position 0 gives 2. The
        // result is clamped to between 0 and the state's a.a() value.
        val newStart = if (newCursorPosition > 0) {
            selectionIndex + newCursorPosition - 1
        } else {
            selectionIndex + newCursorPosition - annotatedText.a.length
        }.coerceIn(0, searchState.a.a())

        searchState.f(newStart, newStart)
    }

    /**
     * Compares only the text's a value and the cursor position, matching hashCode, so two commands
     * with equal text but different annotatedText objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

        if (annotatedText.a != other.annotatedText.a) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedText.a.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${annotatedText.a}', newCursorPosition=$newCursorPosition)"
    }
}
