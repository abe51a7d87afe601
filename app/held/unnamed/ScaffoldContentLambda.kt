/*
 * Wraps the top content, bottom content and border flag into a remembered ContentWithBorder
 * lambda. It renders that lambda with the theme typography's body2 provided as the text style.
 * When the masked flags equal 2 and the composer is skipping, nothing is emitted and the group is
 * skipped.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class ScaffoldContentLambda(
    private val topContent: Function2<Composer, Int, Unit>,
    private val bottomContent: Function2<Composer, Int, Unit>,
    private val isBordered: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 != 2 || !composer.skipping) {

            TextStyleProvider.provide(
                (composer.consume(TypographyLocals.localTypography) as Typography).body2,
                ComposeHelpers.rememberComposableLambdaImpl(
                    225114541,
                    ContentWithBorder(topContent, bottomContent, isBordered),
                    composer
                ),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
