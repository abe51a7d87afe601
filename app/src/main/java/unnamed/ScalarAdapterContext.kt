package unnamed

/** The tree's other name for apollo3's CustomScalarAdapters. */
typealias ScalarAdapterContext = com.apollographql.apollo3.api.CustomScalarAdapters
