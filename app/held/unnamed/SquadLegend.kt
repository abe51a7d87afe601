/*
 * Builds the squad legend section: a header, the five icon-and-label entries laid out two per row,
 * and a spacer section. Each row splits its width equally between two cells, leaving the second
 * empty when an odd entry is left over. Each cell draws a padded icon, tinted with the medium text
 * color only when the entry asks for it, followed by its label text. RoundedBottomSpace draws a
 * full-width surface with vertically rounded corners.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

object SquadLegend {
    /**
     * Order here is display order; with five entries the third row holds only the red card entry.
     */
    val legendItems = persistentListOf(
        SquadLegendUiItem(icon = R.drawable.ic_user, textRes = R.string.page_team_squad_legend_matchesPlayed, hasTint = true),
        SquadLegendUiItem(icon = R.drawable.ic_ball, textRes = R.string.page_team_squad_legend_goalsScored, hasTint = true),
        SquadLegendUiItem(icon = R.drawable.ic_assist_filled, textRes = R.string.generic_assists, hasTint = true),
        SquadLegendUiItem(icon = R.drawable.ic_yellow_card_new, textRes = R.string.generic_yellowCards, hasTint = false),
        SquadLegendUiItem(icon = R.drawable.ic_red_card_new, textRes = R.string.generic_redCards, hasTint = false)
    )

    fun Renderable.addSquadLegend() {
        section(slot = SectionSlots.SectionHeader, title = "squad legend title")
        // two legend items per row
        legendItems.chunked(2) { rowItems ->
            val first = rowItems[0]
            // The last chunk of an odd-sized list has one item, so the partner is null.
            val second = rowItems.getOrNull(1)
            section {
                SquadLegendRow(first to second, Modifier.scope(this))
            }
        }
        section(slot = SectionSlots.SectionSpacer, title = "squad legend rounded bottom space")
    }

    @Composable
    fun SquadLegendRow(items: Pair<SquadLegendUiItem, SquadLegendUiItem?>, modifier: Modifier = Modifier) {
        // The outer row paints the card surface and content padding around both cells, spaced 16
        // dp apart.
        Row(
            modifier = modifier.then(
                Modifier
                    .background(BaseCardColors.surface)
                    .padding(horizontal = BaseCardDimens.contentPadding)
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val first = items.first
            val second = items.second
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SquadLegendItem(first)
            }
            // The second cell takes half the width even when empty, keeping a lone item aligned
            // with the column above.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                second?.let { nextItem ->
                    SquadLegendItem(nextItem)
                }
            }
        }
    }

    @Composable
    fun SquadLegendItem(squadLegendUiItem: SquadLegendUiItem) {
        val textColor = BaseCardColors.textMedium
        // Entries with hasTint false, the yellow and red cards, get ColorValue.Unspecified instead
        // of the text color.
        val iconColor = remember(squadLegendUiItem) {
            if (squadLegendUiItem.hasTint) textColor else ColorValue.Unspecified
        }
        PaddedLabel(
            resId = squadLegendUiItem.icon,
            padding = PaddingSpec(horizontal = 24.dp, vertical = 24.dp),
            color = iconColor,
        )
        StyledText(squadLegendUiItem.textRes.asString, style = BaseCardStyles.text, color = textColor)
    }

    @Composable
    fun RoundedBottomSpace() {
        val color = BaseCardColors.surface
        // Rounding uses the card corner radius so the section's bottom matches the card shape.
        SurfaceContainer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .withGraphicsLayerShape(VerticalRoundedShape(vertical = BaseCardDimens.cornerRadius)),
            color = color,
            content = SectionSlots.BottomSpaceContent,
        )
    }
}
