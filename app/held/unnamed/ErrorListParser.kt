/*
 * Reads a JSON array of GraphQL-style error objects from a streaming reader into GraphQlError
 * values. parseErrors walks the array one object at a time, filling message, locations, path and
 * extensions, and collects every other key into a separate map of non-standard fields. A JSON null
 * in place of the array gives an empty list. The reader must be positioned at the array or null on
 * entry, and it is left just past that value.
 */
package unnamed

/**
 * Error list parser.
 */
object ErrorListParser {

    fun parseErrors(reader: JsonReader): List<GraphQlError> {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
            return emptyList()
        }

        reader.beginArray()
        val errors = mutableListOf<GraphQlError>()

        while (reader.hasNext()) {
            reader.beginObject()
            // message falls back to an empty string when the key is missing or its string reads as
            // null. The other fields stay null unless their key appears.
            var message = ""
            var locations: MutableList<GraphQlError.Location>? = null
            var path: MutableList<Any>? = null
            var extensions: MutableMap<String, Any?>? = null
            var nonStandardFields: MutableMap<String, Any?>? = null

            while (reader.hasNext()) {
                when (val name = reader.nextName()) {
                    "message" -> message = reader.nextString() ?: ""
                    "locations" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull()
                            locations = null
                        } else {
                            locations = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                reader.beginObject()
                                // line and column stay -1 when a location object lacks them.
                                // Unknown keys are skipped so the reader stays in step with the
                                // object.
                                var line = -1
                                var column = -1
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        "line" -> line = reader.nextInt()
                                        "column" -> column = reader.nextInt()
                                        else -> reader.skipValue()
                                    }
                                }
                                reader.endObject()
                                locations.add(GraphQlError.Location(line, column))
                            }
                            reader.endArray()
                        }
                    }
                    "path" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull()
                            path = null
                        } else {
                            path = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // Numeric segments are stored as Int and all others as String, in
                                // their original order. For example, ["hero", 0, "name"] becomes
                                // "hero", 0, "name".
                                when (reader.peek()) {
                                    JsonReader.Token.NUMBER, JsonReader.Token.LONG -> {
                                        path.add(reader.nextInt())
                                    }
                                    else -> {
                                        path.add(reader.nextString()!!)
                                    }
                                }
                            }
                            reader.endArray()
                        }
                    }
                    "extensions" -> {
                        // readJsonValue consumes the whole value either way. If that value is not
                        // a map, for example null, extensions becomes null.
                        @Suppress("UNCHECKED_CAST")
                        extensions = JsonValueReader.readJsonValue(reader) as? MutableMap<String, Any?>
                    }
                    else -> {
                        // The map is created lazily, so nonStandardFields stays null when every
                        // key is one of the four known ones.
                        if (nonStandardFields == null) nonStandardFields = mutableMapOf()
                        nonStandardFields[name] = JsonValueReader.readJsonValue(reader)
                    }
                }
            }
            reader.endObject()

            errors.add(GraphQlError(message, locations, path, extensions, nonStandardFields))
        }
        reader.endArray()
        return errors
    }
}
