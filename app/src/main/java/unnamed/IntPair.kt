package unnamed

/**
 * Holds a 2-tuple of Int values.
 */
class IntPair(
    val first: Int,
    val second: Int,
)
