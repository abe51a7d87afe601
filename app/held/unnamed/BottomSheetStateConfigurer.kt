package unnamed

/**
 * Adds the anchors of a bottom sheet for the given height and content size.
 */
class BottomSheetStateConfigurer(
    val peekHeight: Float,
    val sheetState: BottomSheetController,
    val contentSize: Long,
) : Function1<AnchorBuilder<BottomSheetState>, Unit> {

    public override fun invoke(p1: AnchorBuilder<BottomSheetState>) {
        // Hidden is always anchored at peekHeight.
        p1.addAnchor(peekHeight, BottomSheetState.Hidden)
        // Only add the HalfExpanded state if it isn't skipped in the sheetState
        // and the content is taller than half the height.
        val halfPeekHeight = peekHeight / 2
        // The low 32 bits of contentSize hold the content height.
        if (!sheetState.skipHalfExpanded && (contentSize and 0xffffffffL).toInt() > halfPeekHeight) {
            p1.addAnchor(halfPeekHeight, BottomSheetState.HalfExpanded)
        }
        // Example: peekHeight 1000 and content height 300 put Expanded at 700. Content taller than
        // peekHeight clamps it to 0.
        val contentHeight = (contentSize and 0xffffffffL).toInt()
        // A content height of zero adds no Expanded anchor.
        if (contentHeight != 0) {
            p1.addAnchor(maxOf(0f, peekHeight - contentHeight), BottomSheetState.Expanded)
        }
    }
}
