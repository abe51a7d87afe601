/*
 * Acts as both a state registry and a state holder. Registry calls go to an inner
 * SaveableStateRegistry seeded with the restored map and filtered by the parent's canBeSaved.
 * Holder calls go to wrappedHolder, which must be set first. SaveableStateProvider tracks which
 * keys leave the composition so that performSave removes their state before the registry saves.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class RegistryWrapper(
     parentRegistry: SaveableStateRegistry?,
     map: Map<String, List<Any?>>?,
) : SaveableStateRegistry, SaveableStateHolder {

     val registry: SaveableStateRegistry = SaveableStateRegistry(map, SaveFilter(parentRegistry))

     val wrappedHolder: MutableState<SaveableStateHolder?> = mutableStateOf(value = null)

     // Keys whose providers have left the composition; their state is dropped on save
     val savedKeys: LinkedHashSet<Any> = LinkedHashSet()

    override fun canBeSaved(value: Any): Boolean = registry.canBeSaved(value)

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry =
        registry.registerProvider(key, valueProvider)

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        // requireNotNull throws IllegalArgumentException if wrappedHolder has not been assigned
        // before this is composed.
        requireNotNull(wrappedHolder.value) { "null wrappedHolder" }.SaveableStateProvider(key, content)

        // The effect is keyed on key, so a key that comes back removes its mark on entry and gets
        // it again on disposal.
        DisposableEffect(key) {
            savedKeys.remove(key)

            onDispose { savedKeys.add(key) }
        }
    }

    override fun removeState(key: Any) {
        requireNotNull(wrappedHolder.value) { "null wrappedHolder" }.removeState(key)
    }

    override fun performSave(): Map<String, List<Any?>> {
        // This runs before registry.performSave so that state for keys no longer composed is
        // removed first; if wrappedHolder is null, the save goes ahead with no removal.
        wrappedHolder.value?.let {
            savedKeys.forEach { key -> it.removeState(key) }
        }

        return registry.performSave()
    }

    override fun consumeRestored(key: String): Any? = registry.consumeRestored(key)
}
