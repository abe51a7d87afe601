/*
 * Computes fresh drag anchors for a bottom sheet from the available height and picks the state the
 * sheet should settle in. The anchors come from buildSheetAnchors. The controller's current value
 * is kept unless an animation is running or that value has no anchor in the new set.
 */
package unnamed

class BottomSheetStateResolver(
    private val stateHolder: BottomSheetController,
) : (SlideScope, Constraints2) -> Pair<SheetAnchors<BottomSheetState>, BottomSheetState> {

    override operator fun invoke(
        density: SlideScope,
        constraints: Constraints2,
    ): Pair<SheetAnchors<BottomSheetState>, BottomSheetState> {
        val sheetHeightPx = constraints.heightPx
        val newAnchors = buildSheetAnchors(
            BottomSheetStateConfigurer(
                sheetHeightPx,
                stateHolder,
                density
            )
        )
        val isInserting = stateHolder.anchoredDraggableState.activeAnimations().count() > 0
        val currentState = stateHolder.currentValue()
        // Example: the current value is Expanded, the new anchors hold only Hidden and
        // HalfExpanded, and the peek behavior is Expanded, which gives HalfExpanded. HalfExpanded
        // is tried before Expanded for both non-hidden peek behaviors.
        val state = when {
            (isInserting || !newAnchors.anchors.containsKey(currentState)) -> {
                when (stateHolder.peekBehavior()) {
                    PeekHeightBehavior.Hidden -> BottomSheetState.Hidden
                    PeekHeightBehavior.HalfExpanded,
                    PeekHeightBehavior.Expanded -> {
                        when {
                            newAnchors.anchors.containsKey(BottomSheetState.HalfExpanded) -> BottomSheetState.HalfExpanded
                            newAnchors.anchors.containsKey(BottomSheetState.Expanded) -> BottomSheetState.Expanded
                            else -> BottomSheetState.Hidden
                        }
                    }
                }
            }

            else -> currentState
        }
        return newAnchors to state
    }

}
