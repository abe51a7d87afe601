/*
 * Turns the next JSON value from a streaming reader into plain Kotlin values by recursing on the
 * peeked token. Objects become insertion-ordered maps, arrays become lists, and scalars become
 * String, a number type, Boolean or null.
 */
package unnamed

import unnamed.JsonReader.Token.*

object JsonValueReader {
    // Consumes exactly one value, nested values included, and leaves the reader just past it. Any
    // token not listed throws IllegalStateException through error.
    fun readValue(reader: JsonReader): Any? {
        return when (val token = reader.peek()) {
            BEGIN_OBJECT -> {
                reader.beginObject()
                LinkedHashMap<String, Any?>().apply {
                    while (reader.hasNext()) {
                        // A repeated key overwrites its earlier entry, so the last duplicate wins.
                        this[reader.nextName()] = readValue(reader)
                    }
                    reader.endObject()
                }
            }
            BEGIN_ARRAY -> {
                reader.beginArray()
                ArrayList<Any?>().apply {
                    while (reader.hasNext()) {
                        add(readValue(reader))
                    }
                    reader.endArray()
                }
            }
            STRING -> reader.nextString()
            // Int is tried first, so 3 stays 3; Long, Double, then Boolean are tried only when each
            // earlier read throws.
            NUMBER, INT -> try {
                reader.nextInt()
            } catch (e: Exception) {
                try {
                    reader.nextLong()
                } catch (e: Exception) {
                    try {
                        reader.nextDouble()
                    } catch (e: Exception) {
                        reader.nextBoolean()
                    }
                }
            }
            BOOLEAN -> reader.nextBooleanOrNull()
            NULL -> {
                // The null literal is consumed with skipValue so the reader still advances before
                // null is returned.
                reader.skipValue()
                null
            }
            else -> error("unknown token $token")
        }
    }
}
