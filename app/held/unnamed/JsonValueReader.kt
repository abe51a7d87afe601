package unnamed

import unnamed.JsonReader.Token.*

object JsonValueReader {
    fun readValue(reader: JsonReader): Any? {
        return when (val token = reader.peek()) {
            BEGIN_OBJECT -> {
                reader.beginObject()
                // LinkedHashMap keeps input key order. A repeated name keeps its last value.
                LinkedHashMap<String, Any?>().apply {
                    while (reader.hasNext()) {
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
            // Double is tried first, so integers come back as Double (3 becomes 3.0). Long, Int,
            // then Boolean are tried only when each earlier read throws.
            NUMBER, INT -> try {
                reader.nextDouble()
            } catch (e: Exception) {
                try {
                    reader.nextLong()
                } catch (e: Exception) {
                    try {
                        reader.nextInt()
                    } catch (e: Exception) {
                        reader.nextBoolean()
                    }
                }
            }
            BOOLEAN -> reader.nextBooleanOrNull()
            NULL -> {
                // The null token is consumed before returning null.
                reader.skipValue()
                null
            }
            else -> error("unknown token $token")
        }
    }
}
