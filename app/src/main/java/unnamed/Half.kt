/*
 * Holds the shared Float constant one half, for callers that halve a value.
 */
package unnamed

object Half {
    val HALF: Float = 0.5f
}
