/*
 * Turns each TouchInput into a TouchPointerState, pairing every event with remembered span values
 * for its pointer. The cache persists across build calls: it is read for the previous values, then
 * overwritten while the pointer is down and cleared when it is not, so calls must come in event
 * order.
 */
package unnamed

/**
 * Builds [TouchPointerState] instances from a [TouchInput].
 *
 * The last known state of every pointer that is still down is kept in a cache, so that each new
 * [EventItem] also carries the previous values of its pointer.
 */
class SpanCacheBuilder {
    class CacheEntry(
        val cachedStart: Long,
        val cachedEnd: Long,
        val cachedVisible: Boolean,
    )

    val cache = LongKeyMap<CacheEntry>()

    fun build(touchInput: TouchInput, transform: Transform): TouchPointerState {
        val eventsPool = LongKeyMap<EventItem>(touchInput.events.size)

        touchInput.events.forEach { event ->
            val pointerId = event.id

            val cached = cache.get(pointerId)
            val cachedStart: Long
            val cachedEnd: Long
            val cachedVisible: Boolean
            // A pointer absent from the cache takes its own current offsets as the previous ones,
            // marked not visible.
            if (cached == null) {
                cachedStart = event.startOffset
                cachedEnd = event.endOffset
                cachedVisible = false
            } else {
                cachedStart = cached.cachedStart
                cachedVisible = cached.cachedVisible
                // A stored end offset is remapped through the transform so it matches the current
                // coordinates, while the start is kept unchanged.
                cachedEnd = transform.mapOffsetX(cached.cachedEnd)
            }

            val currentSpanUI = EventItem(
                pointerId = pointerId,
                startOffset = event.startOffset,
                endOffset = event.endOffset,
                isDown = event.isDown,
                x = event.x,
                cachedStart = cachedStart,
                cachedEnd = cachedEnd,
                cachedVisible = cachedVisible,
                y = event.y,
                pressure = event.pressure,
                size = event.size,
                toolType = event.toolType,
            )

            eventsPool.put(pointerId, currentSpanUI)

            // Runs after the EventItem is built, so the item sees the values from the earlier
            // call, not from this one.
            if (event.isDown) {
                cache.put(
                    pointerId,
                    CacheEntry(
                        cachedStart = event.startOffset,
                        cachedEnd = event.visibleEnd,
                        cachedVisible = event.isDown,
                    ),
                )
            } else {
                cache.remove(pointerId)
            }
        }

        return TouchPointerState(events = eventsPool, rawTouch = touchInput)
    }
}
