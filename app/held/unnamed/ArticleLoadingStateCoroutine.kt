/*
 * Scrolls the holder's buffer by index minus its current scroll position.
 */
package unnamed

suspend fun articleLoadingStateChanged(holder: ScopedSender, index: Int) {
    val current = holder.buffer.scrollPosition.currentValue()
    ScrollActions.scrollBy(holder.buffer, index - current)
}
