package unnamed

interface ScreenController {
    val stateKey: StateKey.Default?

    val state: ExecutionResult

    fun onResume()

    fun isEnabled()

    fun showUnit(): Unit?

    fun refresh()

    fun onDestroy()

    /**
     * Default is the only declared StateKey, and stateKey may still be null.
     */
    abstract class StateKey {
        object Default : StateKey()
    }
}
