package unnamed

suspend fun AwaitPointerEventScope.consumeUntilUp() {
    var event: PointerEvent?
    do {
        event = awaitPointerEvent()
        // Consumes every change and repeats until no pointer is still pressed.
        event.changes.fastForEach(PointerInputChange::consume)
    } while (!event.changes.fastAll { !it.pressed })
}
