package unnamed

interface StateHolder13 {
    val state: ExecutionResult
    val isReady: Boolean

    fun release()
}
