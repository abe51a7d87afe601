/*
 * Renders one row of a standings table inside a lazy list: the row picked by index shows a title,
 * a value and a chevron, with a collapsible reason section below. Each row keeps its own collapsed
 * flag through rememberSaveable and starts collapsed. Tapping the chevron flips the flag, which in
 * turn rotates the chevron, colours the underline under the title and shows or hides the reason
 * section.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import unnamed.StandingsUiModel.ReasonSection
import unnamed.StandingsUiModel.ReasonSection.Table.StandingsItem

class StandingsItemContent(
    private val items: List<StandingsItem>,
    private val selection: ReasonSection
) {
    @Composable
    operator fun invoke(
        itemsColumn: LazyItemScope,
        index: Int
    ) {
        // items[index] throws if index is outside items, so the caller must pass only indices
        // within the list.
        val item = items[index]
        // true while the item's details are hidden
        var collapsed by rememberSaveable { mutableStateOf(true) }
        // Rows alternate colours by index parity: index 0 uses surface, 1 uses surfaceVariant, 2
        // uses surface again.
        val itemBackgroundColor = if (index % 2 == 0) CurrentColorScheme.surface else CurrentColorScheme.surfaceVariant
        var itemStyle = Modifier.padding(horizontal = smallGap)
        // If this is the last item
        if (index == selection.table.rows.lastIndex) {
            // Only the row matching the table's last index gets this shaped layer with vertical
            // outer padding; every other row keeps just the horizontal padding.
            itemStyle = itemStyle.withGraphicsLayerShape(padding = symmetricPadding(vertical = ImageTitleItem.outerPadding))
        }

        // Background comes after padding in the chain, so the horizontal gap stays outside the
        // coloured area.
        itemStyle = itemStyle.background(itemBackgroundColor)
        Column(modifier = itemStyle) {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title column takes 1.5 shares and the chevron 1 share of whatever width is
                // left after the unweighted value is measured.
                Column(
                    modifier = Modifier.weight(1.5f).fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Equal-weight spacers above and below the title split the spare height
                    // evenly, which centres the title vertically.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = item.title,
                        style = AppTypography2.defaultTextStyle,
                        color = CurrentColorScheme.textPrimary,
                        textAlign = TextAlign.Center
                    )
                    // The underline is always 2dp tall so the layout doesn't shift; it is only
                    // given the accent colour while the row is expanded.
                    var underlineStyle = Modifier.weight(1f).height(2.dp)
                    if (!collapsed) {
                        underlineStyle = underlineStyle.background(CurrentColorScheme.accent)
                    }
                    Spacer(modifier = underlineStyle)
                }
                StandingsItemValue(item.value, true, Modifier.padding(vertical = 16.dp))
                // The rotation moves between 0 and 180 degrees, so the chevron points up while the
                // row is expanded.
                val chevronRotation by animateFloatAsState(
                    targetValue = if (collapsed) 0f else 180f,
                    label = "Chevron for " + item.title
                )
                AppIcon(
                    R.drawable.ic_chevron_down,
                    IconSize.Fixed(12.dp, 12.dp),
                    CurrentColorScheme.iconTint,
                    Modifier
                        .weight(1f)
                        .rippleClickable(radius = 20.dp, onClick = { collapsed = !collapsed })
                        .graphicsLayer { rotationZ = chevronRotation }
                        .size(20.dp)
                        .wrapContentSize(Alignment.Center)
                )
            }
            // The reason section is only composed while the row is expanded, and it animates in
            // and out.
            AnimatedVisibility(visible = !collapsed) {
                ReasonSectionContent(item)
            }
        }
    }
}
