package unnamed

/** apollo3's Adapters as the app's files call it (its Kotlin file facade can't be named from Kotlin). */
typealias Adapters = ScalarAdapters
