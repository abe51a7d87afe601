/*
 * Holds a provided value for a state key, with static, override and active flags. resolve returns
 * null for static values; otherwise it returns the state's value if a state exists, else value,
 * and raises a runtime error if that is null.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ProvidedValue<T>(
    val key: StateKey<T>,
    val value: Any?,
    val isStatic: Boolean,
    val compositionLocal: SnapshotMutationPolicy<T>?,
    val canOverride: Boolean,
) {
    val state: MutableState<T>? = null
    val computeBlock: ((Savable) -> T)? = null
    var isActive = true

    fun resolve(): T = if (isStatic) {
        null as T
    } else {
        if (state != null) state.value else value as T? ?: KeyProvider.runtimeError("Unexpected form of a provided value")
    }
}
