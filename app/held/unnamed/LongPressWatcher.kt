/*
 * Runs the long-press collector inside the host's pointer-input context, sharing the caller's
 * refs.
 */
package unnamed

internal class LongPressWatcher(
        private val host: ViewConfigurationHost,
        private val down: Ref<EventItem>,
        private val result: Ref<EventItem?>,
) {
    suspend fun run() {
        host.withContext {
            LongPressDragCollector(down, result).collect(this)
        }
    }
}
