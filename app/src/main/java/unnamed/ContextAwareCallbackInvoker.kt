package unnamed

/**
 * Stops the given Startable. A null argument does nothing.
 */
class ContextAwareCallbackInvoker(private val fragment: CommentCreationFragment) : (Startable?) -> Unit {

    override fun invoke(p1: Startable?) {
        if (p1 != null) {
            // Fails early when the fragment is not attached to a context
            fragment.requireContext()
            p1.stop()
        }
    }
}
