package unnamed

private suspend fun BringIntoViewCoroutine(
    requester: BringIntoViewRequester,
    textFieldValue: TextFieldValueState,
    focusState: FocusState,
    textLayoutResult: OffsetClamper,
    offsetMapping: IntIndexMapping
) {
    val textDelegate = focusState.layoutInfo
    val layoutResult = textLayoutResult.bounds
    val textRange = textFieldValue.selection
    val cursor = MeasureConstants.cursorOffset(textRange)
    // The cursor offset is mapped through offsetMapping before indexing the laid-out text.
    val i = offsetMapping.mapBackward(cursor)
    val cursorRect =
        if (i < layoutResult.layoutInput.text.text.length) {
            layoutResult.rectAt(i)
        } else {
            // We try to get the bounding box of the char preceding the cursor as it is more meaningful
            // than the bounding box of the cursor. If i = 0, the cursor is at the index 0 so we just
            // try to fetch the bounding box of the empty line if the text is empty. Otherwise, we
            // try to get the bounding box for the char preceding the cursor.
            if (i != 0) {
                layoutResult.rectAt(i - 1)
            } else {
                val l = TextSizeUtil.defaultSize(textDelegate.style, textDelegate.density, textDelegate.fontResolver)
                // A rect one unit wide at the origin, whose height is the low 32 bits of the
                // default text size for this style.
                Rect2(0f, 0f, 1f, (l and 0xFFFFFFFF).toInt().toFloat())
            }
        }
    requester.bringChildIntoView(cursorRect)
}
