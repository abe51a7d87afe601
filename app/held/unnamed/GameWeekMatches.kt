/*
 * Builds the matches part of a competition screen in Compose: a horizontally scrolling game week
 * selector and the list of match sections for the selected game week. buildMatchList adds the
 * selector unless it is hidden. It then adds content based on the selected game week's matches
 * state: an error box, a loading item, or, for each section, a spacer, a header and match rows.
 * Navigation buttons follow the last section. MatchPager centres the selected game week by
 * measuring its full label with calculateOffset and scrolling to index + 1, because a half-screen
 * spacer occupies index 0. Selection, analytics, retry and navigation all go through the shared
 * MatchListState passed in as w.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Scroll offset that centres the label [text] of a game week item on screen.
 */
fun calculateOffset(
    localDensity: Density,
    configuration: Configuration,
    fontFamilyResolver: FontFamily.Resolver,
    textStyle: TextStyle,
    horizontalPadding: Dp,
    text: String,
): Int {
    // Measures the label without placing it; maxIntrinsicWidth is its width on one unwrapped line.
    val intrinsics = ParagraphIntrinsics(
        text = text,
        style = textStyle,
        spanStyles = emptyList(),
        placeholders = emptyList(),
        density = localDensity,
        fontFamilyResolver = fontFamilyResolver,
    )
    val screenWidth = with(localDensity) { configuration.screenWidthDp.dp.toPx() }
    // The item's box is label width plus padding on both sides, so its centre lies padding + width
    // / 2 from its start. Example: a 100 px label, 16 px padding and a 1080 px screen give 16 + 50
    // - 540 = -474. The item start then sits 474 px in, which puts its centre at 540 px.
    val selectedItemOffset = intrinsics.maxIntrinsicWidth / 2 + -(screenWidth / 2)
    return (with(localDensity) { horizontalPadding.toPx() } + selectedItemOffset).roundToInt()
}

/**
 * A numbered week uses a full or abbreviated format string filled with its number. A named week
 * always shows its name, whatever isFullLabel is.
 */
fun gameWeekLabel(
    gameWeek: GameWeek,
    resources: Resources,
    isFullLabel: Boolean,
): String = when (gameWeek) {
    is GameWeek.Numbered -> resources.getString(
        if (isFullLabel) {
            com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_competition_matches_gameWeek
        } else {
            com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_competition_matches_gameWeekAbbreviation
        },
        gameWeek.number
    )

    is GameWeek.Named -> gameWeek.name
}

/**
 * A clickable row with a title followed by a 24 dp chevron icon, both in the primary text colour.
 */
@Composable
fun ChevronRow(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickableItem(onClick, true),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TitleText(
            text,
            AppTheme.typography.rowTitle,
            color = AppTheme.colors.textPrimary,
        )
        AppIcon(
            com.nornera.mobile.android.feature.sportsdata.ui.R.drawable.ic_chevron_next_small,
            IconSize.Custom(24.dp, 24.dp),
            AppTheme.colors.textPrimary,
            Modifier.size(24.dp),
        )
    }
}

/**
 * Lays out each group's title followed by its matches. A group with a null title gets an empty
 * text.
 */
@Composable
fun MatchList(
    gameWeeks: ImmutableList<GameWeek.MatchesState.Loaded.Section.Group>,
    text: String,
    onNavigate: (Match) -> Unit,
    onNavigateToVideo: (Match, Boolean) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpacerWithAsyncContentA11yFix(content = MatchListComposables.listTop)
        // The key includes text, so a change of text gives the groups a new composition identity
        // instead of reusing the old one.
        key("$text myGoal") {
            gameWeeks.forEach { gameWeek ->
                SpacerWithAsyncContentA11yFix {
                    AppText(
                        gameWeek.title ?: "",
                        AppTheme.typography.sectionTitle,
                        color = AppTheme.colors.textPrimary,
                    )
                }
                // The video callback closes over the match and its favourite flag, so the row
                // needs no extra arguments to report them.
                gameWeek.matches.forEach { matchState ->
                    MatchWithState(
                        matchState.match,
                        null,
                        onNavigate,
                        matchState.isFavourite,
                        matchState.isHighlighted,
                        { onNavigateToVideo(matchState.match, matchState.isFavourite) },
                        true,
                        false,
                        horizontalPadding = 16.dp,
                    )
                }
            }
        }
    }
}

@Composable
fun MatchPager(
    w: MatchListState,
    modifier: Modifier = Modifier,
) {
    val textStyle = AppTheme.typography.tabLabel
    val horizontalPadding = AppTheme.dimens.tabHorizontalPadding
    val localDensity = LocalDensity.current
    val configuration = LocalConfiguration.current
    val resources = LocalContext.current.resources
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Used as the remember key below, so the initial scroll state is rebuilt when the selector
    // becomes ready.
    val isSelectorReady = w.isSelectorReady.value

    // Starts scrolled so that the selected game week is centred
    val mb = remember(isSelectorReady) {
        // This is computed only when isSelectorReady changes; later selections move the row
        // through the click handler instead. With no selection the row starts at its beginning.
        // Otherwise it starts at selectedIndex + 1, which skips the leading spacer.
        when (val value = w.selectedGameWeek.value) {
            null -> LazyListState()

            else -> LazyListState(
                w.selectedIndex.intValue + 1,
                calculateOffset(
                    localDensity,
                    configuration,
                    fontFamilyResolver,
                    textStyle,
                    horizontalPadding,
                    gameWeekLabel(value, resources, true),
                ),
            )
        }
    }

    // Scroll deltas pass through PagerScrollConnection before and after the row consumes them.
    LazyRow(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth(1f)
                .nestedScroll(PagerScrollConnection)
        ),
        state = mb,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Half-screen spacers let the first and last game weeks reach the centre
        item {
            Spacer(Modifier.width((configuration.screenWidthDp / 2f).dp))
        }
        // Items are keyed by position, so item state stays with an index rather than with a
        // particular game week.
        itemsIndexed(w.gameWeeks.value, key = { index, _ -> index }) { i, gameWeek ->
            val isSelected = i == w.selectedIndex.intValue
            val accent = AppTheme.colors.accent
            // The border animates between transparent and the accent colour, so only the selected
            // tab shows a visible outline.
            val borderColor by animateColorAsState(if (!isSelected) accent.copy(alpha = 0f) else accent)
            val shape = RoundedCornerShape(AppTheme.dimens.tabCornerRadius)
            val coroutineScope = rememberCoroutineScope()
            // Order matters: the selection is applied to the source first and then read back.
            // onSelectionChanged is skipped if currentSelection returns null. The event is tracked
            // and the scroll is launched last.
            val onClick: () -> Unit = {
                w.gameWeekSource.selectGameWeek(i)
                w.gameWeekSource.currentSelection()?.let { w.onSelectionChanged(it) }
                w.analytics.tracker.trackEvent("gameweek_selector", mapOf("screen_name" to "Matches"))
                coroutineScope.launch {
                    // The target is i + 1 because of the leading spacer. The offset uses this
                    // item's full label, which matches the width reserved inside the box.
                    mb.animateScrollToItem(
                        i + 1,
                        calculateOffset(
                            localDensity,
                            configuration,
                            fontFamilyResolver,
                            textStyle,
                            horizontalPadding,
                            gameWeekLabel(gameWeek, resources, true),
                        ),
                    )
                }
            }
            // clip comes before border and background so that both follow the rounded shape.
            // clickableItem comes before padding so the padded area is tappable too.
            Box(
                modifier = Modifier
                    .clip(shape)
                    .border(2.dp, borderColor, shape)
                    .background(AppTheme.colors.surface)
                    .height(AppTheme.dimens.tabHeight)
                    .clickableItem(onClick, true)
                    .padding(horizontal = horizontalPadding),
                contentAlignment = Alignment.Center,
            ) {
                // Reserves the width of the full label so the item keeps its size
                val fullLabel = remember(gameWeek) { gameWeekLabel(gameWeek, resources, true) }
                PlaceholderText(fullLabel, textStyle, maxLines = 1)
                // The selected tab shows the full label and the others show the abbreviation. It
                // is recomputed only when selection or game week changes.
                val label = remember(isSelected, gameWeek) {
                    gameWeekLabel(gameWeek, resources, isSelected)
                }
                // Ellipsis only applies if a label is still wider than the reserved full-label
                // width.
                AppText(
                    label,
                    textStyle,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // A trailing spacer mirrors the leading one so the last tab can also be centred.
        item {
            Spacer(Modifier.width((configuration.screenWidthDp / 2f).dp))
        }
    }
}

/**
 * Adds the selector and match content as items of an existing lazy list. pageKey is only passed on
 * to the navigation buttons.
 */
fun LazyListScope.buildMatchList(
    w: MatchListState,
    pageKey: String,
) {
    // When the selector is hidden, no selector item is added, and sections use a generic title
    // with no date.
    if (!w.hideGameWeekSelector) {
        item(key = "competitionMatchList gameWeekSelector") {
            MatchPager(
                w = w,
                modifier = Modifier.animatePlacement(this),
            )
        }
    }

    // With no selected game week, or no matches state, only the selector item is added and the
    // function returns here.
    val gameWeeks = w.selectedGameWeek.value?.matchesState ?: return

    when (gameWeeks) {
        // The error box offers a retry that calls w.retry.
        GameWeek.MatchesState.Error -> {
            item(key = "competitionMatchList error") {
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .cardShadow(AppTheme.dimens.cardElevation)
                        .background(AppTheme.colors.surface)
                        .padding(top = 24.dp),
                ) {
                    ErrorMessage(
                        color = AppTheme.colors.surface,
                        onRetry = { w.retry() },
                    )
                }
            }
        }

        GameWeek.MatchesState.Loading -> {
            // Loading shows a single shared placeholder item.
            item(key = "competitionMatchList loading", content = MatchListComposables.loading)
        }

        is GameWeek.MatchesState.Loaded -> {
            val sections = gameWeeks.sections
            // Each section is preceded by a spacer keyed with its index, which keeps keys distinct
            // across sections.
            sections.forEachIndexed { index, page ->
                item(key = "competitionMatchList spacer $index", content = MatchListComposables.sectionSpacer)
                when (page) {
                    is GameWeek.MatchesState.Loaded.Section.Group -> {
                        val onMatchClick = w::onMatchClick
                        val onFavouriteClick = w::onFavouriteClick
                        // Only the final section gets the navigation buttons after its matches.
                        val isLastGameWeek = index == sections.lastIndex
                        val onMoreClick = w::onMoreClick
                        val onNextClick = w::onNextClick
                        val onPreviousClick = w::onPreviousClick
                        // The enabled flags are read once, when the list is built, and passed to
                        // the buttons as plain values.
                        val isPreviousEnabled = w.isPreviousEnabled.value
                        val isNextEnabled = w.isNextEnabled.value
                        val hideGameWeekSelector = w.hideGameWeekSelector
                        // With the selector hidden the generic matches title replaces the page
                        // title. Otherwise a null page title gives a null header title.
                        val title: UiText? = if (hideGameWeekSelector) {
                            UiText.Resource(com.nornera.mobile.android.feature.sportsdata.ui.R.string.generic_matches)
                        } else {
                            page.title?.let { UiText.Raw(it) }
                        }
                        val subtitle = if (hideGameWeekSelector) null else page.date.toString()
                        item(key = "competitionMatchList header $index") {
                            MatchGroupHeader(title, subtitle)
                        }
                        // Match rows are keyed by match id. Lazy list keys must be unique across
                        // the whole list, so the same match in two sections would collide.
                        itemsIndexed(
                            page.matches,
                            key = { _, matchState -> matchState.match.id },
                        ) { matchIndex, matchState ->
                            GroupMatchItem(
                                matchIndex,
                                matchState,
                                page,
                                hideGameWeekSelector,
                                isLastGameWeek,
                                onFavouriteClick,
                                onMatchClick,
                            )
                        }
                        // The buttons use a fixed key, which is safe because only one section can
                        // be the last.
                        if (isLastGameWeek) {
                            item(key = "tab navigation buttons") {
                                TabNavigationButtons(
                                    hideGameWeekSelector,
                                    isPreviousEnabled,
                                    isNextEnabled,
                                    onPreviousClick,
                                    onNextClick,
                                    pageKey,
                                    onMoreClick,
                                )
                            }
                        }
                    }

                    is GameWeek.MatchesState.Loaded.Section.MyGoal -> {
                        // The fixed key allows only one MyGoal section in the list at a time.
                        item(key = "competitionMatchList my goal") {
                            MyGoalSection(page, w)
                        }
                    }
                }
            }
        }
    }
}
