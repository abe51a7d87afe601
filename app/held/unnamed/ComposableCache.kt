/*
 * Holds one shared composable lambda that wraps EmptyPaddedBoxContent under a fixed key.
 */
package unnamed

object ComposableCache {

    val composable = ComposableLambda2(
        -1192251913,
        EmptyPaddedBoxContent,
        false)

}
