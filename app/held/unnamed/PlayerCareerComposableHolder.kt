/*
 * Holds one shared composable lambda that wraps PlayerCareerStatsContent under a fixed key.
 */
package unnamed

object PlayerCareerComposableHolder {

    val composable = ComposableLambda2(
        1547768224,
        PlayerCareerStatsContent,
        false)

}
