package unnamed

/**
 * Holds a start and end index as a value, equal to another pair only when both fields match.
 */
internal data class IndexPair(val start: Int, val end: Int)
