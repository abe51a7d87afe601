/*
 * Returns a pointer-input block that, for each Initial-pass event, reports touch mode as false
 * only when allEventsFlagged holds; its loop never ends on its own.
 */
package unnamed

internal fun updateSelectionTouchMode(
    onChanged: (isInTouchMode: Boolean) -> Unit
): suspend ViewConfigurationHost.() -> Unit = {
    awaitPointerEventScope {
        var event = dispatchPointerEvent(PointerEventPass.Initial)
        while (true) {
            val isInTouchMode = !allEventsFlagged(event)
            onChanged(isInTouchMode)
            event = dispatchPointerEvent(PointerEventPass.Initial)
        }
    }
}
