/*
 * Draws a card with rounded corners: a header surface, a horizontal pager of match pages, a thin
 * divider and a navigation row that holds previous and next chevrons around a page indicator. One
 * pager state and one coroutine scope are created during composition and passed to the pager
 * content, the indicator and both click handlers. Because all of them share this state, a chevron
 * click and a swipe move the same page, and the indicator follows both. The whole body sits in one
 * branch that is skipped when the composer reports that nothing relevant changed.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

/**
 * pages, labels and onItemClick are not read here apart from the remembered page count. They are
 * passed unchanged to MatchPagerContent and, for pages, to the next-page handler.
 */
class MatchPagerLayout(
    val pages: ItemList<PagerPage>,
    val labels: ValueProvider5<List<String>>,
    val onItemClick: (String, MatchUuid) -> Unit
) : ScopedComposable {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
    override fun invoke(
        scope: ModifierDecorator,
        composer: Composer,
        changed: Int
    ): Unit {
      // When this check passes, the earlier output is kept as it is, and none of the state below
      // is read or remembered again.
      if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // The outer clip rounds all four corners of the card with spaceS. The inner column also
        // clips its own bottom corners, so its background stays inside the card's rounded bottom.
        Column(modifier = Modifier.clip(RoundedCornerShape(AppTheme.space.spaceS))) {
          HeaderSurface(
              color = AppTheme.color12.getLeaderboardRowSurface(),
              content = HeaderLambdas.content)
          // This scope is cancelled when the layout leaves composition, so any work started in it
          // cannot outlive the card.
          val coroutineScope = rememberCoroutineScope()
          // The count is recomputed only when a pages value that is not equal to the last one is
          // passed in. Adding to or removing from the same list object in place leaves the count
          // unchanged.
          val pageCount = remember(pages) { pages.size }
          // Called without arguments, so the remembered state starts at the first page and keeps
          // its position across recompositions.
          val pagerState = rememberPagerState()
          // The body gets the same surface color as the header, with 4dp of padding above the
          // pages and 24dp below the navigation row.
          Column(
              modifier =
                  Modifier
                      .clip(
                          RoundedCornerShape(
                              bottomStart = AppTheme.space.spaceS,
                              bottomEnd = AppTheme.space.spaceS))
                      .background(
                          color = AppTheme.color12.getLeaderboardRowSurface(),
                          shape = RectangleShape)
                      .fillMaxWidth()
                      .padding(top = 4.dp, bottom = 24.dp)) {
                // Pages are shown without the overscroll effect
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                  // The page count, the shared pager state and the caller's data all go straight
                  // to the content composable.
                  MatchPagerContent(pageCount, pagerState, pages, labels, onItemClick)
                }
                // A 1dp divider drawn across the width, inset by spaceM on each side.
                Spacer(
                    modifier =
                        Modifier
                            .padding(horizontal = AppTheme.space.spaceM)
                            .background(
                                color = AppTheme.color12.getMediumElementBackground(),
                                shape = RectangleShape)
                            .height(1.dp)
                            .fillMaxWidth())
                // Leaves a 16dp gap between the divider and the navigation row.
                Spacer(modifier = Modifier.height(16.dp))
                // Lays out icon, indicator and icon with 16dp gaps between them, inside the same
                // spaceM inset as the divider.
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = AppTheme.space.spaceM)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                  pagerState.currentPage
                  // The previous-page handler gets the pager state and the scope, but not the page
                  // list.
                  AppIcon(
                      R.drawable.ic_new_chevron_previous,
                      IconSize.Fixed(24.dp, 24.dp),
                      AppTheme.color12.getIconSecondary(),
                      Modifier.noRippleClickable(
                          onClick = PreviousPageClick(pagerState, coroutineScope)))
                  // Weight 1 gives the indicator all the width that is left. For example, with a
                  // 360dp row and a spaceM of 16dp, that is 360 − 32 − 48 for the two icons − 32
                  // for the two gaps, which leaves 248dp, centered between the chevrons.
                  Box(
                      modifier = Modifier.weight(weight = 1.0F, fill = true),
                      contentAlignment = Alignment.Center) {
                    // Draws 8dp dots set 16dp apart; the active dot tracks the shared pager state.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        activeColor = AppTheme.color12.getMediumHighFill(),
                        inactiveColor = AppTheme.color12.getMediumLowFill(),
                        indicatorWidth = 8.dp,
                        indicatorHeight = 8.dp,
                        spacing = 16.dp)
                  }
                  pagerState.currentPage
                  // The next-page handler takes a step of 1 and, unlike the previous-page handler,
                  // also receives pages.
                  AppIcon(
                      R.drawable.ic_new_chevron_next,
                      IconSize.Fixed(24.dp, 24.dp),
                      AppTheme.color12.getIconSecondary(),
                      Modifier.noRippleClickable(
                          onClick = PagerStepClick(1, pagerState, pages, coroutineScope)))
                }
              }
        }
      }
    }
    
}
