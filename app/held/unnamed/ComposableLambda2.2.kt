/*
 * Holds two cached composable lambdas whose content draws nothing; each body only skips its group
 * when the low two bits of changed equal 0b10 and the composer reports skipping, so recomposition
 * passes straight over them.
 */
package unnamed

import androidx.compose.runtime.Composer

internal object ComposableSingletons9 {
    val contentA: ComposableLambda2 = ComposableLambda2(
        954879418,
        ThemedContentA,
        false
    )

    val contentB: ComposableLambda2 = ComposableLambda2(
        1918065384,
        ThemedContentB,
        false
    )

    internal object ThemedContentA : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b11) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    internal object ThemedContentB : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b11) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
