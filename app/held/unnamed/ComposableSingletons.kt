/*
 * Holds one shared composable lambda, ShimmerLambda, which draws a shimmer placeholder on the
 * given modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

object ComposableSingletons {
    val composableLambda = ComposableLambda5(597086884, ShimmerLambda, false)

    object ShimmerLambda : ComposableFunction3 {
        override fun invoke(receiver: Any?, composerArg: Any?, changedFlags: Any?): Any? {
            val modifier = receiver as Modifier
            val composer = composerArg as Composer
            var changed = (changedFlags as Number).toInt()
            // When the modifier bits under mask 14 are unset, they are filled from
            // composer.changed: 4 if the modifier changed, else 2.
            if ((changed and 14) == 0) {
                changed = changed or if (composer.changed(modifier)) 4 else 2
            }
            // Skips only when the masked flags equal 18 and the composer is skipping.
            if ((changed and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Placeholders.Shimmer(changed and 14, 0, composer, modifier)
            }
            return Unit
        }
    }
}
