/*
 * Property delegate that keeps its value in a SavedStateHandle and falls back to the default when
 * nothing is stored.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateProperty<T>(
    private val savedStateHandle: SavedStateHandle,
    private val defaultValue: T,
) : ReadWriteProperty<Any, T> {
    /**
     * The key is fixed rather than taken from property.name, so every property using this delegate
     * shares one slot. A stored null also reads as the default.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T =
        savedStateHandle["wasPayloadHandled"] ?: defaultValue

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        savedStateHandle["wasPayloadHandled"] = value
    }
}
