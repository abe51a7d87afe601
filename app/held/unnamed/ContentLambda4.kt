/*
 * Composable content lambda that draws a CardLabel from the card state's label and the more-button
 * details, or skips when nothing needs redrawing.
 */
package unnamed

import androidx.compose.ui.Modifier

class ContentLambda4(
    val state: CardState,
    val variant: CardItem,
) : TriFunction {
    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        if (((p3 as Number).toInt() and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // variant must be a CardItem.MoreButton, because any other variant makes the cast
            // throw ClassCastException.
            CardLabel(
                state.label,
                (variant as CardItem.MoreButton).moreDetails,
                androidx.compose.foundation.layout.g.j(Modifier, 0.0f, 0.0f, 0.0f, 8, 7),
                null,
                0L,
                composer,
                384,
                24
            )
        }
        return Unit
    }
}
