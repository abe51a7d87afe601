/*
 * Shows a tab row above a four-page horizontal pager, one page per FollowingType, and keeps tab
 * selection, pager position and onTabSelected in step. A tab click reports its type at once and
 * then animates the pager, while a PageSelectionCollector watches currentPage and reports swipes.
 * The two share the isScrollingFromTab and resetPageSelection flags, so each change is reported
 * once. Each page shows a loading indicator, an empty state or a three-column tile grid headed by
 * an add tile, with clicks sent to eventSink.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import com.nornera.mobile.android.common.ui.R
import unnamed.FollowingViewModel.FollowingScreenItems

/**
 * This order fixes both tab order and page index, from 0 for All to 3 for Players; the pageCount
 * and the when in HorizontalPager depend on it.
 */
private val tabOptions = persistentListOf(
    R.string.generic_all to FollowingType.All,
    R.string.generic_teams to FollowingType.Teams,
    R.string.generic_competitions to FollowingType.Competitions,
    R.string.generic_players to FollowingType.Players,
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FollowingScreenPager(
    eventSink: FollowingEventSink,
    items: FollowingScreenItems,
    isLoading: Boolean,
    isPageSelectionEnabled: Boolean,
    onAddClick: () -> Unit,
    onTabSelected: (FollowingType) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(pageCount = { tabOptions.size })
    // Rebuilt on each recomposition from tabOptions, so tabs[i] always matches page i.
    val tabs = persistentListOf<FollowingTab>().builder().apply {
        for ((titleRes, type) in tabOptions) {
            add(FollowingTab(titleRes.toString(), ItemName.Resource(titleRes), type))
        }
    }.build()
    // The first page emission only reflects the initial page and is skipped
    val resetPageSelection = remember { mutableStateOf(true) }
    // Set while the pager is scrolled because a tab was clicked
    val isScrollingFromTab = remember { mutableStateOf(false) }

    // Keyed on pagerState only, so the collector is created once and keeps the eventSink,
    // onTabSelected and tabs from that launch even when later recompositions pass new ones.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect(
                PageSelectionCollector(
                    eventSink = eventSink,
                    onTabSelected = onTabSelected,
                    tabs = tabs,
                    resetPageSelection = resetPageSelection,
                    isScrollingFromTab = isScrollingFromTab,
                )
            )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        FollowingTabRow(
            tabs = tabs,
            selectedTab = tabs[pagerState.currentPage],
            onTabClick = { index ->
                isScrollingFromTab.value = true
                onTabSelected(tabs[index].type)
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                    // Cleared only after the animation returns, so later swipes are reported
                    // again.
                    isScrollingFromTab.value = false
                }
            },
            backgroundColor = AppTheme.colors.background,
        )
        HorizontalPager(state = pagerState) { page ->
            val pageItems = when (page) {
                0 -> items.all
                1 -> items.teams
                2 -> items.competitions
                3 -> items.players
                else -> throw IndexOutOfBoundsException("The page is too high")
            }
            Box(
                modifier = Modifier
                    .testTag(followingPageTestTags[page])
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Loading takes priority, and the empty state depends on items.all rather than
                // pageItems, so a page whose own list is empty still shows the grid with only the
                // add tile.
                if (isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingIndicator()
                    }
                } else if (items.all.isEmpty()) {
                    EmptyState(requestFollowSearchFocus = { eventSink.onSearchClick() })
                } else {
                    // Only the current page gets isSelectable; neighbouring pages that the pager
                    // composes get false. onAction calls eventSink.onHide() before onAddClick.
                    PageContent(
                        onItemSelected = { eventSink.onItemClick(it) },
                        items = pageItems,
                        onAction = {
                            eventSink.onHide()
                            onAddClick()
                        },
                        onFollowClick = { eventSink.onFollowClick(it) },
                        isSelectable = isPageSelectionEnabled && pagerState.currentPage == page,
                    )
                }
            }
        }
    }
}

/**
 * Uses a fixed TileAction.Static with a no-op callback, so a click goes only to onAddClick.
 */
@Composable
fun AddFollowingButton(isEnabled: Boolean, onAddClick: () -> Unit) {
    FollowingTile(
        title = TileTitle.Text(stringResource(R.string.page_following_add)),
        icon = TileIcon.Resource(R.drawable.ic_plus),
        action = TileAction.Static(false, false, {}),
        onClick = onAddClick,
        modifier = Modifier
            .testTag(tag = "ADD_BUTTON")
            .padding(8.dp),
        enabled = isEnabled,
    )
}

@Composable
fun EmptyState(
    requestFollowSearchFocus: () -> Unit = {},
) {
    FollowingEmptyContent(requestFollowSearchFocus)
}

@Composable
fun PageContent(
    onItemSelected: (FollowingItem) -> Unit,
    items: ImmutableList<FollowingItem>,
    onAction: () -> Unit,
    onFollowClick: (FollowingItem) -> Unit,
    isSelectable: Boolean,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(8.dp),
    ) {
        item {
            // The add tile always takes the first cell and is enabled exactly when isSelectable is
            // false.
            AddFollowingButton(isEnabled = !isSelectable, onAddClick = onAction)
        }
        items(items) { item ->
            val imageColorFilter = when (item.imageFilterTint) {
                FollowingItem.ImageFilterTint.Default,
                FollowingItem.ImageFilterTint.Monochrome -> ImageColorFilter.Tinted

                FollowingItem.ImageFilterTint.None -> ImageColorFilter.Plain
            }
            // The wrapper objects bind this item, so the toggle and the tile click each pass it to
            // the caller's handler.
            FollowingTile(
                title = TileTitle.Text(item.name),
                icon = TileIcon.Remote(item.imageUrl, R.drawable.ic_globe, imageColorFilter),
                action = TileAction.Toggle(
                    isSelectable,
                    item.isFollowed,
                    WrappedActionCallback(onFollowClick, item),
                ),
                onClick = WrappedClickAction(onItemSelected, item),
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}
