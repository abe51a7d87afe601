package unnamed

import androidx.compose.ui.text.TextLayoutResult

/**
 * Holds information about a specific selection: range of characters selected, the previous
 * offset and the text layout.
 */
class SelectionInfo(
    val start: Int,
    val end: Int,
    val prevOffset: Int,
    val layout: TextLayoutResult
) {
    /**
     * id and revision are always 1 for every instance.
     */
    val id = 1L

    val revision: Int = 1

    /**
     * The anchor pairs the caret resolved from layout at offset i with i itself.
     */
    fun toPosition(i: Int) = TextSelection.Anchor(
        MotionTypeShift.resolveCaretAt(layout, i),
        i,
        id,
    )

    override fun toString(): String {
        return "SelectionInfo(" +
            "id=$id, " +
            "range=(" +
            "$start-${MotionTypeShift.resolveCaretAt(layout, start)}," +
            "$end-${MotionTypeShift.resolveCaretAt(layout, end)}" +
            "), " +
            "prevOffset=$prevOffset" +
            ")"
    }
}
