package unnamed

/**
 * A [CoroutineDispatcher] for the main thread.
 */
public abstract class MainCoroutineDispatcher : CoroutineDispatcher() {
    /**
     * Returns the immediate variant of this dispatcher.
     */
    public abstract fun getImmediate(): MainCoroutineDispatcher

    /**
     * Names the main dispatcher and its immediate variant; any other dispatcher is shown by its
     * class name and hexadecimal identity.
     */
    override fun toString(): String {
        val mainDispatcher = MainDispatcherLoader.mainDispatcher

        val immediateString = if (this === mainDispatcher) {
            "Dispatchers.Main"
        } else {
            // Some main dispatchers do not support an immediate variant. Then this cannot be it,
            // and the fallback name is used.
            val immediate = try {
                mainDispatcher.getImmediate()
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediate) "Dispatchers.Main.immediate" else null
        }

        // Example: an instance of class Foo whose identity hash is 1a2b prints as "Foo@1a2b".
        return immediateString ?: "${this::class.java.simpleName}@${CoroutineSupport.identityHashHex(this)}"
    }
}
