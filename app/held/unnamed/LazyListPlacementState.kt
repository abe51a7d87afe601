/*
 * Prefetches the line of items just beyond the visible ones in the scroll direction. drawImage
 * picks the line after the last entry for negative delta, or before the first otherwise. It
 * schedules that line through the drawable once per line and keeps the handles, marking them
 * urgent when the scroll nears that edge. setBounds, after a new layout, cancels and resets all of
 * this if the wanted line no longer equals currentIndex.
 */
package unnamed

class LazyListPlacementState(val itemCount: Int) : DrawCommandSink {
    /**
     * Handles from the last scheduleLinePrefetch call, all for currentIndex.
     */
    val cancellables = MutableVector<PrefetchState.Handle>(arrayOfNulls(16))
    var reversed = false
    /**
     * Line being prefetched, -1 when none.
     */
    var currentIndex = -1

    override fun prefetchNested(scheduler: NestedPrefetchScheduler, firstIndex: Int) {
        // e.g. itemCount 3 and firstIndex 10 schedule 10, 11 and 12.
        for (offset in 0 until itemCount) {
            scheduler.schedule(firstIndex + offset)
        }
    }

    override fun setBounds(info: MatchSummary) {
        if (currentIndex != -1 && info.getEvents().isNotEmpty()) {
            val nextIndex = if (reversed) {
                (if (info.getStatus() == Orientation.Vertical) info.getEvents().last().getSize() else info.getEvents().last().getCount()) + 1
            } else {
                (if (info.getStatus() == Orientation.Vertical) info.getEvents().first().getSize() else info.getEvents().first().getCount()) - 1
            }
            if (currentIndex != nextIndex) {
                currentIndex = -1
                for (i in 0 until cancellables.size) {
                    (cancellables.content[i] as PrefetchState.Handle).cancel()
                }
                cancellables.clear()
            }
        }
    }

    override fun drawImage(drawable: ImageDrawable, delta: Float, info: MatchSummary) {
        if (info.getEvents().isNotEmpty()) {
            var index: Int
            val nextIndex = if (delta < 0) {
                // line after the last visible item
                index = if (info.getStatus() == Orientation.Vertical) info.getEvents().last().getSize() + 1 else info.getEvents().last().getCount() + 1
                info.getEvents().last().getIndex() + 1
            } else {
                // line before the first visible item
                index = if (info.getStatus() == Orientation.Vertical) info.getEvents().first().getSize() - 1 else info.getEvents().first().getCount() - 1
                info.getEvents().first().getIndex() - 1
            }
            // Stops at either end, e.g. first entry index 0 with positive delta gives -1.
            if (nextIndex < 0 || nextIndex >= info.getPeriod()) {
                return
            }
            if (currentIndex != index) {
                // Old handles are cancelled only on a direction flip; otherwise they are just
                // dropped from the list.
                if (this.reversed != (delta < 0)) {
                    for (i in 0 until cancellables.size) {
                        (cancellables.content[i] as PrefetchState.Handle).cancel()
                    }
                }
                this.reversed = delta < 0
                currentIndex = index
                cancellables.clear()
                val handles = drawable.scheduleLinePrefetch(index)
                cancellables.addAll(cancellables.size, handles)
            }

            if (delta < 0) {
                val start = if (info.getStatus() == Orientation.Vertical) {
                    info.getEvents().last().getOffset().toInt()
                } else {
                    (info.getEvents().last().getOffset() shr 32).toInt()
                }
                // e.g. start 900, axis size 100, getAttendance 0 and getHomeScore 1000 give 0,
                // below 30 for delta -30, so the prefetch is urgent.
                if (start + ResourceHelper.getAxisSize(info.getEvents().last(), info.getStatus()) + info.getAttendance() - info.getHomeScore() < -delta) {
                    for (i in 0 until cancellables.size) {
                        (cancellables.content[i] as PrefetchState.Handle).markUrgent()
                    }
                }
            } else {
                val start = if (info.getStatus() == Orientation.Vertical) {
                    info.getEvents().first().getOffset().toInt()
                } else {
                    (info.getEvents().first().getOffset() shr 32).toInt()
                }
                // e.g. getMinute 0 and start -20 give 20, below delta 30, so the prefetch is
                // urgent.
                if (info.getMinute() - start < delta) {
                    for (i in 0 until cancellables.size) {
                        (cancellables.content[i] as PrefetchState.Handle).markUrgent()
                    }
                }
            }
        }
    }
}
