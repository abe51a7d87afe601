package unnamed

/** The tree's other name for apollo3's JsonWriter. */
typealias JsonWriter2 = com.apollographql.apollo3.api.json.JsonWriter

/** Writes a field's name, as the tree's adapters call it (apollo3: name). */
fun JsonWriter2.writeString(name: String): JsonWriter2 = name(name)

/** Writes a field's name, as the tree's adapters call it (apollo3: name). */
fun JsonWriter2.writeName(name: String): JsonWriter2 = name(name)
