/*
 * A pool that runs the base acquire and release logic under one private lock, so concurrent
 * callers are serialized.
 */
package unnamed

public class SynchronizedPool<T : Any>(maxPoolSize: Int) : BasePool<T>(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: T): Boolean =
        synchronized(lock) { super.release(instance) }

    override fun acquire(): T? = synchronized(lock) { super.acquire() }
}
