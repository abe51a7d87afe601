package unnamed

/**
 * Holds a 2-tuple of Int values.
 */
internal class IntPair(
    val first: Int,
    val second: Int,
)
