/*
 * Writes any supported value to the JSON stream recursively, turning maps into objects and lists
 * into arrays.
 */
package unnamed

public fun JsonStreamWriter.writeValue(value: Any?) {
    when (value) {
        null -> nullValue()
        is Map<*, *> -> {
            beginObject()
            for ((mapKey, mapValue) in value) {
                // Every key is written through toString, so a key of 5 becomes the name "5".
                writeName(mapKey.toString())
                writeValue(mapValue)
            }
            endObject()
        }
        is List<*> -> {
            beginArray()
            for (i in value) {
                writeValue(i)
            }
            endArray()
        }
        is Boolean -> writeBoolean(value)
        is Int -> writeInt(value)
        is Long -> writeLong(value)
        is Double -> writeDouble(value)
        is TextValue2 -> writeJsonElement(value)
        is String -> writeString(value)
        else -> error("Cannot write $value to Json")
    }
}
