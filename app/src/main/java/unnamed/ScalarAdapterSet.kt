package unnamed

/** The tree's other name for apollo3's CustomScalarAdapters. */
typealias ScalarAdapterSet = com.apollographql.apollo3.api.CustomScalarAdapters
