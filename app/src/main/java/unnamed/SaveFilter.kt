/*
 * Save check that defers to the given registry and allows every value when there is none.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

class SaveFilter(private val registry: SaveableStateRegistry?) : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = registry?.canBeSaved(value) ?: true
}
