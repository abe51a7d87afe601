/*
 * Decodes a JSON object as a map by presenting its entries as alternating key and value elements:
 * index 2k is the kth key and 2k+1 is that key's value. decodeElementIndex steps position from 0
 * to elementCount minus one, then returns -1. currentElement uses the parity of position to return
 * either the key as a primitive or the object's value for that key.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonMapDecoder(
        json: JsonCodec,
        value: JsonObject
) : JsonTreeDecoder(json, value, null, null) {
    val jsonObject: JsonObject = value
    val keys = value.keys.toList()
    /**
     * Example: two keys give four elements, with indexes 0 to 3.
     */
    val elementCount = keys.size * 2
    var position = -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        // Example: indexes 2 and 3 both map to keys[1], the first as the key and the second as its
        // value.
        val i = index / 2
        return keys[i]
    }

    override fun currentElement(tag: String): JsonElement =
            if (position % 2 == 0) JsonElementFactory.primitive(tag)
            else getValue(tag, jsonObject)

    override fun currentValue(): JsonElement = jsonObject

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun currentObject(): JsonObject = jsonObject

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // Returning -1 ends the structure, and an empty object returns it on the first call.
        if (position < elementCount - 1) return ++position
        return -1
    }
}
