package unnamed

/** The app's name for its config chain (stored value's key functions, then the parser it caches). */
typealias FallbackChain = LazyFunctionChain
