/*
 * Value source that runs its function once, on first read, and then returns the cached result
 * whatever local values are given.
 */
package unnamed

import kotlin.jvm.functions.Function0

class LazyDelegate<T>(function:Function0<T>):ValueSource<T> {
    private val lazyValue = lazy(function)
    override fun readValue(localValues:LocalValueMap):T = lazyValue.value
}
