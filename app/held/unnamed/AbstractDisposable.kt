package unnamed

/**
 * Base for holders that own nothing, so release and dispose do nothing.
 */
abstract class AbstractDisposable<T: Any> : ValueHolder4<T> {
    /**
     * Does nothing with the given instance.
     */
    override fun release(instance: T) {}

    /**
     * Nothing to dispose.
     */
    override fun dispose() {}
}
