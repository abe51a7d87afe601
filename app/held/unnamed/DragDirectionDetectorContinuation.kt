/*
 * Stores each gesture's drag as the vector from the first down position to the final up position,
 * watching on the Initial pass without consuming events.
 */
package unnamed

private suspend fun PointerInputScope.dragDirectionDetector(pagerState: CommentState) = coroutineScope {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        pagerState.dragOffset = Offset.Zero

        // Wait until every pointer of the gesture is up
        var upEvent: PointerInputChange? = null
        while (upEvent == null) {
            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
            val allPointersUp = event.changes.all { it.changedToUpIgnoreConsumed() }
            if (allPointersUp) {
                // With several pointers, the first listed change supplies the end position.
                upEvent = event.changes[0]
            }
        }

        pagerState.dragOffset = upEvent.position - down.position
    }
}
