/*
 * Provides small helpers: typed preference keys made from a name, and JsonObjectBuilder shortcuts
 * that wrap a value in a JsonPrimitive or a nested object.
 */
package unnamed

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

public fun <T> createStringKey(name: String): PreferenceStore.Key<T> {
    return PreferenceStore.Key(name)
}

public fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
    // A null value becomes JSON null through JsonPrimitive; the same holds for numbers and
    // strings.
    put(key, JsonPrimitive(value))
}

public fun JsonObjectBuilder.putNumber(key: String, value: Number?) {
    put(key, JsonPrimitive(value))
}

public fun JsonObjectBuilder.putString(key: String, value: String?) {
    put(key, JsonPrimitive(value))
}

public fun JsonObjectBuilder.putJsonObject(key: String, builderAction: JsonObjectBuilder.() -> Unit) {
    put(key, buildJsonObject(builderAction))
}

/**
 * Same as createStringKey, since both only wrap the name.
 */
public fun <T> createNamedKey(name: String): PreferenceStore.Key<T> {
    return PreferenceStore.Key(name)
}
