package unnamed

/** The tree's other name for apollo3's JsonReader. */
typealias JsonStreamReader = com.apollographql.apollo3.api.json.JsonReader
