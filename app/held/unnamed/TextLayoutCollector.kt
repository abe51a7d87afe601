/*
 * Copies the layout held by modifier.S1().n into a new TextLayoutResult, swaps in a different
 * style and appends the result to the given list. The new style is modifier.E with its color
 * replaced. Text, placeholders, line and wrap settings, density, direction, font resolver,
 * constraints, multiParagraph and size all carry over unchanged, so only the style differs.
 */
package unnamed

import androidx.compose.foundation.text.modifiers.b

class TextLayoutCollector(
    private val modifier: b,
) : (MutableList<TextLayoutResult>) -> Boolean {

    override fun invoke(list: MutableList<TextLayoutResult>): Boolean {
        // The color is O's returned value when O is set, otherwise Color.Unspecified. Returns true
        // only when a result was built and added. If n is null, nothing is added and the result is
        // false, so an empty list stays empty.
        return modifier
            .S1()
            .n
            ?.let { paragraph ->
                TextLayoutResult(
                    layoutInput = TextLayoutInput(
                        text = paragraph.layoutInput.text,
                        style = modifier
                            .E
                            .copy(
                                color = modifier
                                    .O
                                    ?.invoke()
                                    ?: Color.Unspecified
                            ),
                        placeholders = paragraph.layoutInput.placeholders,
                        maxLines = paragraph.layoutInput.maxLines,
                        softWrap = paragraph.layoutInput.softWrap,
                        overflow = paragraph.layoutInput.overflow,
                        density = paragraph.layoutInput.density,
                        layoutDirection = paragraph.layoutInput.layoutDirection,
                        fontFamilyResolver = paragraph.layoutInput.fontFamilyResolver,
                        constraints = paragraph.layoutInput.constraints,
                    ),
                    multiParagraph = paragraph.multiParagraph,
                    size = paragraph.size,
                )
            }
            ?.also(list::add) != null
    }
}
