package unnamed

// Reports the position of the first pressed pointer of every event, or null when none is pressed
internal suspend fun PointerEventHost.pollTouchPosition(
    trackingEnabled: Boolean,
    onPosition: (PointerOffset?) -> Unit
) {
    // Never returns normally; it ends only through an exception such as cancellation.
    while (true) {
        dispatchPointerEvent(EventPass.Main)
            .run {
                pointers
                    .firstOrNull { it.pressed }
                    .also { if (trackingEnabled) it?.consume() }
            }
            ?.run {
                PointerOffset(position)
            }
            .run(onPosition)
    }
}
