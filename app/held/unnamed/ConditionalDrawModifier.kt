/*
 * Builds a modifier that draws through DrawWithContentLambda, passing it a painter made from the
 * placeholder's drawable, along with the placeholder properties and the visibility state.
 */
package unnamed

import androidx.compose.ui.Modifier

class ConditionalDrawModifier(
    private val brushSource: ImagePlaceholderProperties?,
    private val visibleState: ValueProvider5<Boolean>
) : TriFunction<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1948425157)
        composer.startReplaceableGroup(-419577207)

        // This is null unless brushSource exists and its drawable is Painted; in that case no
        // painter is created and null is passed on.
        val painter = brushSource?.drawable?.let {
            (it as? PlaceholderDrawable.Painted)?.source
        }

        val loadingPainter = painter?.let {
            PainterFactory.createPainter(it, composer, 0)
        }

        composer.endReplaceableGroup()

        val fadedModifier =
            androidx.compose.ui.draw.a.a(modifier, DrawWithContentLambda(loadingPainter, brushSource, visibleState))

        composer.endReplaceableGroup()

        return fadedModifier
    }
}
