/*
 * Casts each target to ScrollableContainerNode and latches the shared flag once one is enabled,
 * returning false from then on.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ScrollableContainerNodeFilter(private val state: Ref.BooleanRef) :
    LambdaBase(1), Function1<DragAndDropTarget, Boolean> {
    override fun invoke(target: DragAndDropTarget): Boolean {
        state.element = state.element || (target as ScrollableContainerNode).enabled
        return !state.element
    }
}
