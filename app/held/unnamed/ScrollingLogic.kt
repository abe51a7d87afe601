/*
 * Holds the settings of one scrollable and converts float deltas into packed offsets on its axis,
 * applying reverseDirection both going in and coming out. scroll runs a block inside
 * scrollableState.scroll. doFlingAnimation uses scroll to pass the main-axis velocity to
 * scrollMutex.updateProgress and then builds a velocity from the result. scrollBy sends one delta
 * through nested pre-scroll, then the scope, then nested post-scroll.
 */
package unnamed

internal class ScrollingLogic(
    var nestedDispatcher: PlaybackSeeker?,
    var scrollMutex: ProgressUpdater,
    var orientation: Orientation,
    var scrollableState: Scrollable,
    var nestedScrollConnection: NestedScrollDispatcher,
    var reverseDirection: Boolean
) {
    var scrollSession: Int = 1
    var lastScrollScope: FloatTransform2 = androidx.compose.foundation.gestures.i.b

    val scrollScope: PlaybackOffsetProvider =
        PlaybackOffsetProvider(this)
    val flingScope: ScaledTimeMapper =
        ScaledTimeMapper(this)

    suspend fun scroll(priority: ScrollPriority, block: suspend (LongTransform) -> Unit) {
        scrollableState.scroll(priority) {
            // lastScrollScope is set before the block runs, so anything the block reaches sees the
            // scope of the current scroll.
            lastScrollScope = this
            block(scrollScope)
        }
    }

    suspend fun doFlingAnimation(velocity: Long): VelocityValue {
        var ref = DragState()
        ref.value = velocity

        scroll(ScrollPriority.Default) {
            val start = ref.value
            val flingResult = scrollMutex.updateProgress(
                ScrollDeltaScope(it, this@ScrollingLogic),
                reverseDelta(
                    if (orientation == Orientation.Horizontal) VelocityValue.getX(velocity) else VelocityValue.getY(
                        velocity
                    )
                )
            )
            val toOffsetOnAxis = reverseDelta(
                flingResult
            )
            // The returned velocity carries the fling result on the main axis, flipped back by
            // reverseDelta.
            ref.value = if (orientation == Orientation.Horizontal) {
                VelocityValue.copy(start, toOffsetOnAxis, 0f, 2)
            } else {
                VelocityValue.copy(start, 0f, toOffsetOnAxis, 1)
            }
        }

        return VelocityValue.box(ref.value)
    }

    fun mainAxisValue(offset: Long): Float {
        return if (orientation == Orientation.Horizontal) {
            Offset.getX(offset)
        } else {
            Offset.getY(offset)
        }
    }

    fun reverseDelta(delta: Float): Float {
        // With reverseDirection set, 12f becomes -12f, and flipping again restores it. That is why
        // callers flip once on the way in and once on the way out.
        return if (reverseDirection) delta * -1 else delta
    }

    fun reverseOffset(offset: Long): Long {
        return if (reverseDirection) Offset.times(offset, -1f) else offset
    }

    fun toOffsetOnAxis(delta: Float): Long {
        return when {
            // A zero delta gives 0L directly. Otherwise 5f packs as (5, 0) when horizontal and as
            // (0, 5) when vertical.
            delta == 0f -> 0L
            orientation == Orientation.Horizontal -> CanvasUtils2.packFloats(delta, 0f)
            else -> CanvasUtils2.packFloats(0f, delta) // vertical
        }
    }

    companion object {
        /** Passes a delta through the nested pre-scroll, the given scope and the nested post-scroll; returns the sum of the three results. */
        fun scrollBy(
            logic: ScrollingLogic,
            scope: FloatTransform2,
            delta: Long,
            source: Int
        ): Long {
            val preParent = logic.nestedScrollConnection.parent
            val preNode = if (preParent != null && preParent.isAttached) {
                ResponseBodyToLongConverter.findAncestorMatching(preParent)
            } else {
                null
            }
            val nestedPreScrollDelta: Long = preNode?.preScroll(source, delta) ?: 0L
            // For example, a delta of (0, 30) with a pre-scroll of (0, 10) leaves (0, 20) for this
            // scrollable.
            val afterPreScroll: Long = Offset.minus(delta, nestedPreScrollDelta)
            // Only the main-axis value of the remainder reaches the scope, flipped by
            // reverseOffset. The scope's result is packed back onto the axis and flipped again to
            // give consumed.
            val consumed: Long = logic.reverseOffset(
                logic.toOffsetOnAxis(
                    scope.applyDelta(
                        logic.mainAxisValue(
                            logic.reverseOffset(
                                Offset.copy(
                                    afterPreScroll, 0f, 0f,
                                    if (logic.orientation == Orientation.Horizontal) 1 else 2
                                )
                            )
                        )
                    )
                )
            )
            val leftOver = Offset.minus(afterPreScroll, consumed)
            val postParent = logic.nestedScrollConnection.parent
            val postNode = if (postParent != null && postParent.isAttached) {
                ResponseBodyToLongConverter.findAncestorMatching(postParent)
            } else {
                null
            }
            val nestedPostScrollDelta: Long = postNode?.postScroll(source, consumed, leftOver) ?: 0L
            // Continuing the example, if the scope consumes (0, 20) and post-scroll returns (0,
            // 0), the result is (0, 30), which is the full delta.
            return Offset.plus(Offset.plus(nestedPreScrollDelta, consumed), nestedPostScrollDelta)
        }
    }
}
