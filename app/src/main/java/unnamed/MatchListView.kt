/*
 * Compose list of MatchModel choices. MatchListContent lays out an optional header, then one row
 * per MatchItem, with a divider after each row. MatchListItem draws one clickable row: an optional
 * icon, the label text, and an indicator on the selected entry. Selection is not stored here; the
 * caller passes the selected MatchModel in and receives clicks through onClick. Both functions use
 * the same horizontal and vertical padding values, so header content lines up with the row
 * content.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object MatchListView {
    private val contentPadding = PaddingValues(horizontal = 16.dp)
    private val rowPadding = PaddingValues(vertical = 22.dp)

    /**
     * One MatchItem per MatchModel entry, in declaration order, held as an immutable list.
     */
    private val items = MatchModel.values().map { MatchItem(it) }.toImmutableList()

    @Composable
    fun MatchListContent(
        items: ImmutableList<MatchItem>,
        onClick: (MatchModel) -> Unit,
        modifier: Modifier = Modifier,
        padding: PaddingValues = PaddingValues(vertical = 16.dp),
        lazyListState: LazyListState = rememberLazyListState(),
        selected: MatchModel? = null,
        itemContent: (@Composable () -> Unit)? = null,
    ) {
        LazyColumn(modifier, lazyListState, padding) {
            // The header is a separate lazy item placed before the rows. It gets both the content
            // and row paddings, so its content starts where a row's icon or text starts.
            if (itemContent != null) {
                item {
                    Box(Modifier.padding(contentPadding).padding(rowPadding)) {
                        itemContent()
                    }
                }
            }
            // A row is marked selected only when its match equals selected, so a null selected
            // marks no row; each row fills the parent's width.
            items(items) { item ->
                MatchListItem(
                    Modifier.fillParentMaxWidth().wrapContentHeight(),
                    item,
                    onClick,
                    selected == item.match
                )
                // A divider follows every row, including the last one.
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = LocalColorScheme.current.divider,
                    thickness = 1.dp
                )
            }
        }
    }


    @Composable
    fun MatchListItem(
        modifier: Modifier = Modifier,
        item: MatchItem,
        onClick: (MatchModel) -> Unit,
        selected: Boolean,
    ){
        val text = stringResource(item.match.label)
        val icon = item.match.icon
        Row(
            modifier
                .clickable { onClick(item.match) }
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When icon is null, the text starts right after the horizontal padding; otherwise a
            // 24dp icon and a 16dp gap come before it.
            if (icon != null) {
                DrawableIcon(
                    icon,
                    IconSize.Fixed(24.dp, 24.dp),
                    LocalColorScheme.current.icon,
                    Modifier.padding(end = 16.dp),
                    null
                )
            }
            // Weight 1 makes the label take all the leftover width, which pushes the indicator to
            // the row's end. The 22dp vertical padding sits on the text, so the row is at least
            // the text height plus 44dp.
            var textModifier2 = Modifier
                .weight(1f)
                .padding(rowPadding)
            TextCompose(text, LocalTextStyles.current.body, textModifier2)

            // Only the selected row shows the 20dp indicator; other rows leave that end empty.
            if (selected) {
                SelectedIndicator(true, size = 20.dp)
            }
        }
    }

}
