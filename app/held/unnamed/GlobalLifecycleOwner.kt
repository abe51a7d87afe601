/*
 * Lifecycle owner whose lifecycle is GlobalLifecycle. It is also the owner passed to observers'
 * callbacks.
 */
package unnamed

internal object GlobalLifecycleOwner : LifecycleOwner {

    override val lifecycle: androidx.lifecycle.i
        get() = GlobalLifecycle
}
