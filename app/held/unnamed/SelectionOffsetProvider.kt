/*
 * Resolves a selection position by snapping startOffset to its word, clamping the word's ends to a
 * target line, then choosing one end by comparing offsets. Player status decides whether that
 * comparison is strict.
 */
package unnamed

class SelectionOffsetProvider(
    val selection: SelectionInfo,
    val startOffset: Int,
    val endOffset: Int,
    status: PlayerStatusState,
    val lineState: LazyValue<Int>,
) : LambdaBase(0), () -> Any {
    val status: PlayerStatusSource = status

    override fun invoke(): Any {
        // Target line and both status flags are read once per invocation, so a single call sees
        // one consistent snapshot.
        val line = lineState.value
        val gameActive = status.isActive()
        val crossed = status.getStatus() == CrossedState.CROSSED

        val layout = selection.layout
        // Packed range: start in the high 32 bits, end in the low 32 bits.
        val wordRange = layout.wordBoundary(startOffset)
        // Example: for a word spanning 5 to 9, wordRange equals (5 shl 32) or 9; shifting right by
        // 32 gives 5, and the mask below gives 9.
        var resolvedStart = (wordRange shr 32).toInt()
        val lineInfo = layout.lineInfo
        if (layout.lineForOffset(resolvedStart) != line) {
            resolvedStart =
                if (line >= lineInfo.lineCount) {
                    layout.lineStart(lineInfo.lineCount - 1)
                } else {
                    layout.lineStart(line)
                }
        }

        var resolvedEnd = (wordRange and 0xffffffffL).toInt()
        if (layout.lineForOffset(resolvedEnd) != line) {
            resolvedEnd =
                if (line >= lineInfo.lineCount) {
                    layout.lineEnd(lineInfo.lineCount - 1, false)
                } else {
                    layout.lineEnd(line, false)
                }
        }

        // If either end of the word equals endOffset, the other end is returned, so the result
        // never lands on endOffset through those two checks.
        return if (resolvedStart == endOffset) {
            selection.toPosition(resolvedEnd)
        } else if (resolvedEnd == endOffset) {
            selection.toPosition(resolvedStart)
        } else {
            // Example with a word from 5 to 9 and startOffset 7: when exactly one flag is true, 7
            // > 9 is false and 5 is used; otherwise 7 >= 5 is true and 9 is used.
            val useEnd = if (gameActive xor crossed) startOffset > resolvedEnd else startOffset >= resolvedStart
            selection.toPosition(if (useEnd) resolvedEnd else resolvedStart)
        }
    }
}
