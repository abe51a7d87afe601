/*
 * MutableStateFlow whose value is loaded from storage once at construction and saved through
 * writer whenever value is set or compareAndSet succeeds. Emissions go to an in-memory delegate
 * flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PersistedState<T>(
    private val key: String,
    private val defaultValue: T,
    private val reader: (key: String, default: T) -> T,
    private val writer: (key: String, value: T) -> Unit,
) : MutableStateFlow<T> {

    /**
     * reader runs only here, so later storage changes made elsewhere are not picked up.
     */
    private val delegate = MutableStateFlow(this.reader(key, defaultValue))

    override var value: T
        get() = delegate.value
        set(value) {
            // The write happens first. If writer throws, the delegate keeps its old value and
            // collectors see no change.
            this.writer(this.key, value)
            delegate.value = value
        }

    override val replayCache by delegate::replayCache

    override suspend fun collect(collector: FlowCollector<T>) = delegate.collect(collector)
    /**
     * emit and tryEmit go straight to the delegate and do not call writer, so values sent this way
     * are not saved.
     */
    override suspend fun emit(value: T) = delegate.emit(value)

    override fun tryEmit(value: T): Boolean {
        return delegate.tryEmit(value)
    }

    override val subscriptionCount by delegate::subscriptionCount

    override fun resetReplayCache() = delegate.resetReplayCache()

    override fun compareAndSet(expect: T, update: T): Boolean {
        val isEqual = delegate.compareAndSet(expect, update)
        // Saved only on success. E.g. with the value at 1, compareAndSet(2, 3) returns false and
        // writes nothing.
        if (isEqual) this.writer(this.key, update)
        return isEqual
    }
}
