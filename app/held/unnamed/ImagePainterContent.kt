/*
 * Renders a feed ad row. It reads the ad type from source, gives the first row a background when a
 * match list follows it, adds bottom padding from LocalDimens, and hands painter and visible to
 * SportDataPages.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class ImagePainterContent(
    val painter: TeamPageAdData,
    val source: FeedEntry,
    val visible: ObservableValue<Boolean>,
    val index: Int,
    val sourceState: FeedListState,
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(scope: ModifierDecorator, composer: Composer, changed: Int) {
        // When the changed flags equal 16 under mask 0x51 and the composer is skipping, the whole
        // group is skipped and the previous output stays.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // source must be a FeedEntry.Ad, and any other entry throws ClassCastException.
            val adType = (source as FeedEntry.Ad).type
            composer.startReplaceGroup(601361475)
            var modifier: Modifier = Modifier
            // the first row gets a background when a match list follows it
            if (this.index == 0 && sourceState.items.getOrNull(1) is FeedEntry.MatchList) {
                composer.startReplaceGroup(1225318091)
                val colors = composer.consume(LocalColorScheme) as AppColorPalette
                composer.endReplaceGroup()
                modifier = modifier.background(colors.backgroundColor(), RECTANGLE)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1045258372)
            val dimens = composer.consume(LocalDimens) as Dimens
            composer.endReplaceGroup()
            // The background is added before the padding, so its colour also fills the padded
            // bottom strip.
            SportDataPages(
                painter,
                adType,
                visible,
                modifier.padding(bottom = dimens.bottomSpacing),
                composer,
                0,
                0,
            )
        }
    }
}
