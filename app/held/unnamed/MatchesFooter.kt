/*
 * Draws the footer of a competition matches list item. It shows either a single "more" control or,
 * in its place, a divider followed by up to two links: see table, and news titled with
 * competitionName. Nothing at all is drawn when every flag is false. Each control only calls the
 * matching callback passed in, so any navigation or loading is left to the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

@Composable
fun ListItemScope.MatchesFooter(
    showMore: Boolean,
    showSeeTable: Boolean,
    showNews: Boolean,
    onMoreClick: () -> Unit,
    onSeeTableClick: () -> Unit,
    competitionName: String,
    onNewsClick: () -> Unit
) {
    // With all three flags false the composable emits nothing, not even the divider or an empty
    // row.
    if (showMore || showSeeTable || showNews) {
        // The divider is only drawn above the links, not above the "more" button.
        if (!showMore) {
            LineDivider(
                modifier = Modifier
                    .inItemScope(this)
                    .background(LocalAppColors.current.background, BackgroundShapes.plain)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = LocalAppColors.current.divider,
            )
        }

        // The row takes its vertical insets from LocalAppDimens spacing and adds fixed 16 dp
        // horizontal and 24 dp vertical padding on top.
        Row(
            modifier = Modifier
                .inItemScope(this)
                .withInsets(insetsOf(vertical = LocalAppDimens.current.spacing))
                .background(LocalAppColors.current.background, BackgroundShapes.plain)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = RowArrangements.footer,
            verticalAlignment = RowAlignments.footer
        ) {
            // showMore takes precedence: when it is true, showSeeTable and showNews are ignored
            // and their callbacks are never wired.
            if (showMore) {
                Loading(
                    text = ResourceHelper2.string(
                        R.string.generic_more,
                    ),
                    onClick = onMoreClick
                )
            } else {
                if (showSeeTable) {
                    FooterLink(
                        text = ResourceHelper2.string(
                            R.string.page_competition_matches_seeTable,
                        ),
                        onClick = onSeeTableClick
                    )
                }
                // When both link flags are true, the two links share the row, the table link first
                // and the news link second.
                if (showNews) {
                    FooterLink(
                        text = ResourceHelper2.formattedString(
                            R.string.page_competition_matches_news,
                            competitionName,
                        ),
                        onClick = onNewsClick
                    )
                }
            }
        }
    }
}
