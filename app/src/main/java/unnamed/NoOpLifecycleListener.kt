package unnamed

/**
 * Fallback lifecycle listener that ignores lifecycle events.
 */
internal class NoOpLifecycleListener : Lifecycle {
    /**
     * Both callbacks do nothing, so this can stand in wherever a Lifecycle is required.
     */
    override fun onCreate() = Unit

    override fun onDestroy() = Unit
}
