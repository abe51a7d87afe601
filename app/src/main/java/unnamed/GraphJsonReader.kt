package unnamed

/** The tree's other name for apollo3's JsonReader. */
typealias GraphJsonReader = com.apollographql.apollo3.api.json.JsonReader
