package unnamed

/** The tree's other name for apollo3's JsonWriter. */
typealias ResponseWriter = com.apollographql.apollo3.api.json.JsonWriter
