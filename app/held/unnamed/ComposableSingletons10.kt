/*
 * Holds one cached composable lambda that shows an Indicator in its default style, reusing the
 * previous output when the composer can skip.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons10 {

    @JvmField
    public val composableLambda: ComposableLambda = composableLambdaInstance(-105626197, false) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Indicator.Content(0, 432, 1, IndicatorStyles.DEFAULT, composer, null)
        }
    }
}
