/*
 * Holds a preview composable that draws SpinnerComposables.Indicator with fixed arguments. It is
 * wrapped once in a ComposableLambdaImpl so the same instance is reused.
 */
package unnamed

import androidx.compose.runtime.Composer

object DefaultComposableHolder {

    object PreviewComposable : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            // When the changed bits report nothing new and the composer is skipping, the whole
            // group is skipped instead of drawing the indicator again.
            if ((p2 and 0xb) == 2 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                SpinnerComposables.Indicator(0f, 0, 7, 0L, p1, null)
            }
        }
    }

    val previewContent = ComposableLambdaImpl(1818119800, PreviewComposable, false)

    init {
        ComposeHelpers.sentinel
    }
}
