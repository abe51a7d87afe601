/*
 * Encodes a value to a JsonElement: a tree writer hands back its finished root through a callback,
 * which is captured and returned.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

fun <T> Json.encodeToJsonElement(value: T, serializer: MutableStateStore): JsonElement {
    lateinit var result: JsonElement
    JsonTreeWriter(this) { result = it }.encodeValue(serializer, value)
    return result
}
