/*
 * Holds two shared GraphicsBounding values, built from -1f and 1f.
 */
package unnamed

object BiasConstants {
    val negativeBias = GraphicsBounding(-1f)
    val positiveBias = GraphicsBounding(1f)
}
