/*
 * Acts as a property delegate that caches its initializer's result and recomputes it when the
 * values returned by the key functions change. Every read evaluates all the keys again and
 * compares them with the list from the previous read; any difference drops the cache before the
 * lookup.
 */
package unnamed

import kotlinx.collections.immutable.persistentListOf
import kotlin.reflect.KProperty

class ResettableLazy<out T>(
    private val keys: Iterable<() -> Any?>,
    private val initializer: () -> T
) : ConfigResolver<Any?, T> {

    private sealed interface CacheState<out T> {
        @JvmInline
        value class Cached<out T>(val value: T) : CacheState<T>
        /**
         * Uncached is its own state, so a cached null result still counts as cached and is not
         * computed again.
         */
        class Uncached<out T> : CacheState<T>
    }

    private var cache: CacheState<T> = CacheState.Uncached()
    private var lastKeys: List<Any?> = emptyList()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val builder = persistentListOf<Any?>().builder()
        for (key in keys) {
            builder.add(key())
        }
        val currentKeys = builder.build()
        // The lists are compared element by element, so keys that return equal values keep the
        // cached result.
        if (currentKeys != lastKeys) {
            lastKeys = currentKeys
            cache = CacheState.Uncached()
        }

        return when (val current = cache) {
            is CacheState.Cached -> current.value
            is CacheState.Uncached -> initializer().also {
                cache = CacheState.Cached(it)
            }
        }
    }

    override fun toString(): String {
        return (cache as? CacheState.Cached<T>)?.value?.toString()
            ?: "Cache doesn't contain any value"
    }
}
