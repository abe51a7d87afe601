/*
 * Holds the injuries-and-suspensions item and the event callback as structurally compared states,
 * plus the given scope.
 */
package unnamed

class ScreenState2(
    currentState: PageItem.InjuriesAndSuspensions,
    onEvent: (e: PageType) -> Unit,
    val scope: StateScope
) {

    val stateHolder = StateFactory3.createState(currentState, StructuralEquality)
    val onEvent = StateFactory3.createState(onEvent, StructuralEquality)

}
