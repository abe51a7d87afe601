/*
 * Disposal unregisters the launcher's state, failing with IllegalStateException if it was never
 * set.
 */
package unnamed

class LauncherDisposable(
    private val launcher: StateHolder6
) : StateHolder5 {
    override fun dispose() {
        val state = launcher.state ?: error("Launcher has not been initialized")
        state.unregister()
    }
}
