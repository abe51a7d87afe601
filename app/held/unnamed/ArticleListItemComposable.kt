/*
 * Renders one row of an edition list in Compose: a clickable entry for the item at the given
 * index, followed by an inset divider coloured from the theme. The entry is marked current when
 * its edition id equals the header's. The changed bitmask lets the composer skip the row when
 * neither the item nor the index has changed.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ArticleListItemComposable(
    private val items: List<EditionItem>,
    private val header: EditionItem,
    private val onItemClick: Function1<EditionItem, Unit>,
    private val theme: EditionScreenSystemUIActions,
) :  Function4<ModifierDecorator, Int, Composer, Int, Unit> {
    override fun invoke(item: ModifierDecorator, index: Int, composer: Composer, changed: Int) {
        var changed = changed

        // If the caller left the item bits unset, ask the composer: 0x4 means the item changed and
        // 0x2 means it did not.
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(item)) 0x4 else 0x2
        }

        // The index uses the 0x30 slot in the same way: 0x20 means changed and 0x10 means
        // unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        } 
        // Example: item unchanged (0x2), index unchanged (0x10) and bit 0x80 set give 0x92 under
        // the 0x93 mask, so the row is skipped while the composer is skipping.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or the lookup throws.
            val currentArticle = items[index]

            composer.startReplaceableGroup(-1022461801)
            ClickableEditionItem(
                editionItemState = currentArticle,
                isCurrentItem = currentArticle.edition.id == header.edition.id,
                onItemClick = onItemClick,
                themeBase = theme.base,
                composer = composer,
                changed = 8,
            )
            val dividerModifier = Modifier.padding(horizontal = 16.dp)
            // Reads the current theme colors from the composition
            composer.startReplaceableGroup(1225318091)
            val colors = composer.consume(ThemeColors2.localColors) as AppColors
            composer.endReplaceableGroup()
            HorizontalDivider(
                dividerModifier,
                colors.divider,
                1.dp,
                0.dp,
                composer,
                390,
                8,
            )
            // Closes the group opened before ClickableEditionItem, keeping each start paired with
            // an end.
            composer.endReplaceableGroup()

        }
    }
}
