package unnamed

// Ignores the first argument and returns the second one.
internal val SECOND: (Filter<Any>, Any?) -> Any? = { _, o -> o }
