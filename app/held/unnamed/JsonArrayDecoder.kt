/*
 * Decodes a JSON array element by element. Each index becomes a string tag, and currentElement
 * parses that tag back to pick the matching array entry.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(json: JsonCodec, value: JsonArray) : AbstractJsonTreeDecoder(json, value) {
    private val array: JsonArray = value
    private val size: Int = value.size
    private var index: Int = -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun currentElement(tag: String): JsonElement = array[Integer.parseInt(tag)]

    override fun currentObject(): JsonElement = array

    /**
     * Returns the next index in order until the last one, then DECODE_DONE. For a two-element
     * array the calls yield 0, 1, then DECODE_DONE, and an empty array yields DECODE_DONE at once.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (index < size - 1) {
            index++
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }
}
