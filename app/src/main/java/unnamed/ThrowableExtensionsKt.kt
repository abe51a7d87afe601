/*
 * Calls Throwable.addSuppressed through reflection, looked up lazily once, and does nothing when
 * the method cannot be found.
 */
package unnamed

import java.lang.reflect.Method

@JvmField
val addSuppressedMethod: Lazy<Method?> = lazy(AddSuppressLookup)

inline fun Throwable.addSuppressed(other: Throwable) {
    addSuppressedMethod.value?.invoke(this, other)
}
