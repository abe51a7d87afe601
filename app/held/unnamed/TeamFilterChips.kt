/*
 * Renders a row of filter tabs with an indicator under the selected tab, sized to that tab's
 * measured text width. Each tab's text reports its width into a remembered map keyed by option,
 * and the indicator lambda reads it back. The indicator therefore has zero width until the
 * selected text is measured. When enabled holds true, a skeleton placeholder follows the last tab.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Ids run "0" to "3"; only the first label comes from a string resource, the rest are literal
 * text.
 */
val filterOptions: ImmutableList<PreviewTabData> =
    persistentListOf(
        PreviewTabData(ItemName.Resource(R.string.generic_all), "0"),
        PreviewTabData(ItemName.Text("C. Ronaldo"), "1"),
        PreviewTabData(ItemName.Text("Manchester United"), "2"),
        PreviewTabData(ItemName.Text("R. Lewandowski"), "3"),
    )

@Composable
fun <T : Tab2> FilterRow(
    state: ListState<T>,
    selected: T,
    onSelect: (index: Int, option: T) -> Unit,
    indicatorColor: Color,
    modifier: Modifier = Modifier,
    enabled: ValueState<Boolean>? = null
) {
    val tabWidths = remember { SnapshotStateMap<T, TabContentWidth>() }
    val density = LocalDensity.current
    // Falls back to 0 when selected is not in state, so the first tab is marked; it is recomputed
    // only when state or selected changes.
    val selectedIndex = remember(state, selected) {
        state.indexOf(selected)
            .takeIf { it != -1 } ?: 0
    }

    // The sixth argument is false while enabled holds true, and true when enabled is null or holds
    // false.
    FilterTabRow(
        selectedIndex,
        modifier.then(Modifier.fillMaxWidth().wrapContentHeight()),
        indicatorColor,
        indicatorColor,
        4.dp,
        !(enabled != null && enabled.value),
        { tabPositions ->
            val tabPosition = tabPositions.getOrNull(selectedIndex)
            // No indicator is drawn when selectedIndex has no tab position, for example with an
            // empty list.
            if (tabPosition != null) {
                // Width is 0 until the selected tab's text has reported its size.
                val contentWidth = (tabWidths[selected] ?: TabContentWidth(0)).width
                TabIndicatorDefaults.Indicator(
                    modifier = Modifier.composed {
                        // Indicator as wide as the selected tab's text, centred under the tab
                        val indicatorWidth = contentWidth.dp
                        // Example: a tab at left 20dp and width 100dp, with 60dp of text, gives an
                        // offset of 20 + (100 - 60) / 2 = 40dp.
                        wrapContentSize(Alignment.BottomStart)
                            .offset(x = tabPosition.left + (tabPosition.width - indicatorWidth) / 2)
                            .width(indicatorWidth)
                    },
                    height = 4.dp,
                    color = LocalColorScheme.current.tabIndicator
                )
            }
        },
        {}
    ) {
        state.forEachIndexed { index, option ->
            val title = option.name.resolveText()
            // Colour compares ids while the selected flag compares indexes, so with the fallback
            // index the first tab is selected but keeps the secondary colour unless its id
            // matches.
            val textColor = if (selected.id == option.id) {
                LocalColorScheme.current.primary
            } else {
                LocalColorScheme.current.secondary
            }

            FilterTab(
                selected = selectedIndex == index,
                onClick = { onSelect(index, option) },
                modifier = Modifier.wrapContentWidth(),
                text = {
                    TextCompose(
                        text = title,
                        color = textColor,
                        modifier = Modifier.onSizeChanged { size ->
                            // Remember the text width so the indicator can match it
                            tabWidths[option] =
                                TabContentWidth(with(density) { size.width.toDp().value.toInt() })
                        }
                    )
                },
                icon = null
            )

            // The skeleton is added only after the last tab, so an empty state never shows it.
            if (index == state.lastIndex) {
                if (enabled != null && enabled.value) {
                    // Remembered without keys, so the spec is built once and reused across
                    // recompositions.
                    val skeletonSpec = remember {
                        SkeletonSpec(12, persistentListOf(SkeletonElement.Block(100, 10)), 34, 8)
                    }
                    SkeletonPlaceholder(
                        skeletonSpec,
                        LocalColorScheme.current.shimmerBase,
                        LocalColorScheme.current.shimmerHighlight
                    )
                }
            }
        }
    }
}
