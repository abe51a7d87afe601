/*
 * Helpers for anchor-based dragging. buildLinkedMap fills an AnchorsBuilder through a receiver
 * lambda and wraps the result in MapDraggableAnchors. anchoredDraggable connects an
 * AnchoredDraggableState to the generic draggable modifier through an AnchoredDragInvoker.
 * animateTo runs inside anchoredDrag and feeds each animation frame to dragTo. runCatchingSuspend
 * treats AnchoredDragFinishedSignal as a normal end.
 */
package unnamed

import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal fun <T> buildLinkedMap(function: AnchorsBuilder<T>.() -> Unit): MapDraggableAnchors<T> {
    val anchorsBuilder = AnchorsBuilder<T>()
    anchorsBuilder.function()
    return MapDraggableAnchors<T>(anchorsBuilder.build())
}

/**
 * Runs block1 and then block2 inside a single coroutine scope. A thrown AnchoredDragFinishedSignal
 * ends both blocks quietly, while any other exception still propagates.
 */
internal suspend fun runCatchingSuspend(
    block1: () -> Unit,
    block2: suspend CoroutineScope.() -> Unit,
) {
    try {
        coroutineScope {
            block1()
            block2()
        }
    } catch (predictiveBackSignal: AnchoredDragFinishedSignal) {
        // The drag has finished; the signal is ignored.
    }
}

/**
 * By default the drag starts immediately only while the state already has a drag target, for
 * example during an animation that is still running.
 */
fun <T> Modifier.anchoredDraggable(
    state: AnchoredDraggableState<T>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    startDragImmediately: Boolean = state.dragTarget.value != null
): Modifier {
    return draggable(
        state.interactionSource,
        orientation,
        enabled,
        null,
        startDragImmediately,
        AnchoredDragInvoker(state, null),
        reverseDirection,
    )
}

internal suspend fun <T> AnchoredDraggableState<T>.animateTo(
    targetValue: T,
    velocity: Float
) {
    anchoredDrag(targetValue, MutatePriority.Default) { anchors, latestTarget ->
        val targetOffset = anchors.positionOf(latestTarget)
        // A NaN position means the latest target has no anchor, so the drag block ends without
        // moving.
        if (!targetOffset.isNaN()) {
            // If the state has no offset yet (NaN), the animation starts from 0f.
            var prev = if (offset.isNaN()) 0f else offset

            runAnimate(prev, targetOffset, velocity, animationSpec) { value, velocity ->
                dragTo(value, velocity)
                // prev records the last value that was handed to dragTo.
                prev = value
            }
        }
    }
}
