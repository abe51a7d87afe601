package unnamed

class SnapToItemBehavior(private val visibleCount: Int) : SnapBehavior {
    private var scrollingForward = false
    private var targetIndex = -1
    private var pendingAnimation: SnapAnimator.Handle? = null

    // Place items by fixed amount of items regardless screen size
    override fun placeItems(boxScope: TextRun, scrollOffset: Int) {
        repeat(visibleCount) { index ->
            boxScope.placeItem(index = scrollOffset + index)
        }
    }

    /**
     * A negative delta is treated as forward. The target is the first item just past the visible
     * edge.
     */
    override fun onScroll(scope: SnapScope.Mover, delta: Float, info: SnapLayoutInfo) {
        // If there are no visible items, there is nothing to animate to.
        if (info.visibleItems.isEmpty()) return

        val isForward = delta < 0

        val item = if (isForward) {
            info.visibleItems.last().index + 1
        } else {
            info.visibleItems.first().index - 1
        }

        // If the item doesn't exist, do nothing.
        if (item !in 0..<info.totalItemCount) return

        // A new animation starts only when the target changes, so repeated deltas toward the same
        // item do not restart it.
        if (item != targetIndex) {
            // If we are changing directions, cancel the animation.
            if (scrollingForward != isForward) {
                pendingAnimation?.cancel()
            }

            scrollingForward = isForward
            targetIndex = item
            pendingAnimation = scope.animateTo(item)
        }

        // Once the gesture carries past the edge item, the animation is completed instead of
        // waiting for it to run.
        if (isForward) {
            val lastItem = info.visibleItems.last()
            val lastItemEndOffset = lastItem.end + info.spacing + lastItem.start
            val gestureDistance = info.viewportStartOffset - (delta)
            if (lastItemEndOffset < gestureDistance) {
                pendingAnimation?.finish()
            }
        } else {
            val firstItem = info.visibleItems.first()
            val firstItemEndOffset = info.viewportEndOffset - firstItem.end
            if (firstItemEndOffset < delta) {
                pendingAnimation?.finish()
            }
        }
    }

    /**
     * If the edge item moved, the stored target no longer matches and the state resets, so the
     * next onScroll picks a fresh target.
     */
    override fun onLayout(info: SnapLayoutInfo) {
        if (targetIndex != -1 && info.visibleItems.isNotEmpty()) {
            val targetStillVisible =
                if (scrollingForward) {
                    // We are scrolling forward, did the last visible item change?
                    val highestItem = info.visibleItems.last()
                    val targetTemp = highestItem.index + 1
                    targetIndex == targetTemp
                } else {
                    // We are scrolling backward, did the first visible item change?
                    info.visibleItems.first().index - 1 == targetIndex
                }

            // If the target is no longer visible, cancel the animation.
            if (!targetStillVisible) {
                // -1 marks "no target" and is never a valid index.
                targetIndex = -1
                pendingAnimation?.cancel()
                pendingAnimation = null
            }
        }
    }
}
