package unnamed

/** The tree's other name for apollo3's Adapter. */
typealias ResponseAdapter<T> = com.apollographql.apollo3.api.Adapter<T>
