/*
 * Encodes map entries into a JSON object by treating incoming elements as alternating key and
 * value: the first of each pair must be a primitive whose content becomes the key, and the second
 * is stored under that key.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonTreeMapEncoder(
    configuration: JsonCodec,
    nodeConsumer: (JsonElement) -> Unit
) : AbstractJsonTreeEncoder(configuration, nodeConsumer) {
    private lateinit var tag: String
    private var forceByteLikePolymorphic = true

    override fun currentObject(): JsonElement = JsonObject(content)
    /**
     * The key argument is ignored. Example: JsonPrimitive("a") then JsonPrimitive(5) stores "a" to
     * 5; an object or array in key position throws.
     */
    override fun putElement(key: String, element: JsonElement) {
        if (forceByteLikePolymorphic) {
            tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw invalidKeyKind(JsonObjectDescriptor)
                is JsonArray -> throw invalidKeyKind(JsonArraySerializer.descriptor)
            }
            forceByteLikePolymorphic = false
        } else {
            content[tag] = element
            forceByteLikePolymorphic = true
        }
    }
}
