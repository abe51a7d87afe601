/*
 * Draws one tab row for a lazy list: a toggle row for the option at the given index, then a
 * divider under every row but the last. Before drawing, it uses the composer's change bits for the
 * scope and the index to skip the item when neither changed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

class TabContentLambda(
    val items: List<CommentStatus.Option>,
    val selectionState: SelectionState
) : LambdaImpl(4), ItemContentFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifierDecorator = p1 as ModifierDecorator
        val index = (p2 as Number).toInt()
        val composer = p3 as ComposerHandle
        val changed = (p4 as Number).toInt()
        // Bits 0–2 describe p1; when the caller left them unset, the composer is asked, giving 4
        // for changed and 2 for unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifierDecorator)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4–5 describe the index in the same way: 32 means changed and 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Neither the scope nor the index changed: skip this item
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The index must be valid for items, or the lookup throws.
            val item = items[index]
            composer.startReplaceGroup(-1200600214)
            val itemModifier = applyInsets(Modifier, modifierDecorator)
            OddsComponents.toggleRow(
                selectionState.uiState.value,
                itemModifier,
                ComposableLambdas.remember(126418101, TabHeaderContent(item, selectionState), composer),
                composer,
                384,
                0
            )
            composer.startReplaceGroup(238381683)
            // Only rows before the last tab get a divider: with three tabs, lastIndex is 2, so
            // rows 0 and 1 get one and row 2 does not.
            if (index < CollectionUtils.lastIndex(selectionState.tabs.value)) {
                val dividerModifier = applyInsets(Modifier, modifierDecorator)
                composer.startReplaceGroup(1225318091)
                val colors = composer.consume(ThemeLocals.LocalSportsDataColors) as SportsDataColors
                composer.endReplaceGroup()
                SpacerBox.spacer(
                    dividerModifier.background(colors.dividerColor(), Shapes.rectangle)
                        .fillMaxWidth(1.0f)
                        .height(OddsComponents.smallSpacing),
                    composer
                )
            }
            // These two calls close the groups opened at 76 and 66, innermost first; the starts
            // and ends must stay balanced.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        return Unit
    }
}
