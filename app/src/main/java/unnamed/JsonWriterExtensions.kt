package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

/** Writes a field's name, as the adapters call it (apollo3: name). */
fun JsonWriter.writeString(name: String): JsonWriter = name(name)

/** Writes a field's name, as the adapters call it (apollo3: name). */
fun JsonWriter.writeName(name: String): JsonWriter = name(name)
