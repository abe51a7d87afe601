/*
 * Deletes a number of code points before the selection start and after the selection end, counting
 * a surrogate pair as one code point. Two loops first count how many chars to remove on each side,
 * and they stop at the buffer edges. The after-cursor range is then deleted before the
 * before-cursor range.
 */
package unnamed

data class DeleteSurroundingTextInCodePointsCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : EventHandler3 {
    init {
        // Negative lengths throw IllegalArgumentException when the command is built, so both loops
        // only ever count down from zero or more.
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                "were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun onEvent(state: SelectionState) {
        var remainingCharactersBeforeCursor = this.lengthBeforeCursor
        var charactersDeletedBeforeCursor = 0
        while (remainingCharactersBeforeCursor > 0) {
            charactersDeletedBeforeCursor++
            if (state.selectionStart <= charactersDeletedBeforeCursor) {
                // Reaching the buffer start clamps the count to selectionStart, so the delete
                // never goes below index zero.
                charactersDeletedBeforeCursor = state.selectionStart
                break
            }

            // Example: with selectionStart 5 and one code point to remove, the count becomes 1 and
            // chars 3 and 4 are tested. If they form a pair, the count becomes 2 and the range
            // from 3 to 5 is removed.
            val firstHalf = state.charAt(state.selectionStart - charactersDeletedBeforeCursor - 1)
            val secondHalf = state.charAt(state.selectionStart - charactersDeletedBeforeCursor)
            if (Character.isHighSurrogate(firstHalf) && Character.isLowSurrogate(secondHalf)) {
                // the pair is deleted as one code point
                charactersDeletedBeforeCursor++
            }
            remainingCharactersBeforeCursor--
        }
        var remainingCharactersAfterCursor = this.lengthAfterCursor
        var charactersDeletedAfterCursor = 0
        while (remainingCharactersAfterCursor > 0) {
            charactersDeletedAfterCursor++
            if (state.selectionEnd + charactersDeletedAfterCursor >= state.buffer.length()) {
                // Reaching the buffer end clamps the count to the chars left after selectionEnd.
                charactersDeletedAfterCursor = state.buffer.length() - state.selectionEnd
                break
            }

            // Example: with selectionEnd 2, the first pass tests chars 2 and 3, and a pair there
            // makes the count 2.
            val firstHalf = state.charAt(state.selectionEnd + charactersDeletedAfterCursor - 1)
            val secondHalf = state.charAt(state.selectionEnd + charactersDeletedAfterCursor)
            if (Character.isHighSurrogate(firstHalf) && Character.isLowSurrogate(secondHalf)) {
                // the pair is deleted as one code point
                charactersDeletedAfterCursor++
            }
            remainingCharactersAfterCursor--
        }
        // delete in the order of after-cursor first so that we don't need to reset selection range
        state.delete(
            state.selectionEnd,
            state.selectionEnd + charactersDeletedAfterCursor
        )
        state.delete(
            state.selectionStart - charactersDeletedBeforeCursor,
            state.selectionStart
        )
    }
}
