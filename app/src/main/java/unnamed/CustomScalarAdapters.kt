package unnamed

/** The app's files name apollo3's CustomScalarAdapters without its import. */
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
