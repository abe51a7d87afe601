/*
 * Implements LifecycleCallbacks as permanently inactive, with start and stop doing nothing.
 */
package unnamed

class NoOpLifecycleCallbacks : LifecycleCallbacks {

    override val isActive: Boolean
        get() = false

    override fun start() = Unit

    override fun stop() = Unit
}
