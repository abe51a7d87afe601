/*
 * Applies a requested selection range to a text field. Offsets that are not from the source are
 * first mapped forward through the index mapping. When the reversed flag is set and the range
 * differs from the current selection, the range is checked against the text length. A valid range
 * updates the selection state and emits a new TextFieldValue through onChange. The return value
 * tells whether that happened.
 */
package unnamed

internal class SelectionUpdater(
    private val mapping: IntIndexMapping,
    private val reversed: Boolean,
    private val textValue: TextFieldValue,
    private val state: SelectionState,
    private val onChange: ValueChangeHolder,
) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun apply(start: Any?, end: Any?, isFromSource: Any?): Any {
        var startOffset: Int = (start as Number).toInt()
        var endOffset: Int = (end as Number).toInt()
        val fromSource: Boolean = isFromSource as Boolean
        val offsetMapping: IntIndexMapping = this.mapping
        val handled: Boolean
        // Offsets arriving with isFromSource true are used as given and are not mapped.
        if (!fromSource) {
            startOffset = offsetMapping.mapForward(startOffset)
        }

        if (!fromSource) {
            endOffset = offsetMapping.mapForward(endOffset)
        }

        if (this.reversed) {
            val current: TextFieldValue = this.textValue
            val selection: Long = current.selection
            // The selection long holds the start in its upper 32 bits and the end in its lower 32,
            // so start 2 and end 5 is 0x0000000200000005; a range equal to it returns false.
            if (startOffset != (selection shr 32).toInt() || endOffset != (selection and 4294967295L).toInt()) {
                val min: Int = Math.min(startOffset, endOffset)
                val none: SelectionMode = SelectionMode.None
                val selectionState: SelectionState = this.state
                // A negative bound, or one past the text length, hides the floating toolbar, sets
                // the handle state to None and returns false.
                if (min >= 0) {
                    val max: Int = Math.max(startOffset, endOffset)
                    val text: AnnotatedString = current.text
                    if (max <= text.text.length) {
                        // A mapped, non-empty range enters selection mode; an empty or source
                        // range instead hides the toolbar and sets handles to None, and the value
                        // is sent either way.
                        if (!fromSource && startOffset != endOffset) {
                            selectionState.enterSelectionMode(true)
                        } else {
                            selectionState.setShowFloatingToolbar(false)
                            selectionState.setHandleState(none)
                        }

                        // The new value keeps the current text and carries the range packed by
                        // UrlUtils.packRange.
                        this.onChange.onValueChange.invoke(TextFieldValue(text, UrlUtils.packRange(startOffset, endOffset), null))
                        handled = true
                        return handled
                    }

                    selectionState.setShowFloatingToolbar(false)
                    selectionState.setHandleState(none)
                    handled = false
                    return handled
                }

                selectionState.setShowFloatingToolbar(false)
                selectionState.setHandleState(none)
                handled = false
                return handled
            }

            handled = false
        } else {
            handled = false
        }

        return handled
    }
}
