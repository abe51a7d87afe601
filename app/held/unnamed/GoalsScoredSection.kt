/*
 * Composables for a statistics card. StatisticsRows can put a goals-scored header, built by
 * GoalsScoredRow from a Score, above a clipped surface column of label and value rows, each drawn
 * by LabeledValue. GoalsScoredRow lays out team A's count, the goals-scored label and team B's
 * count across the full width, then passes both counts to ShowSurface below an 8dp gap. All text
 * uses the AppTheme onSurface color, and defaultTextStyle supplies the body style shared by the
 * labels and values.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlin.Pair

@Composable
fun GoalsScoredRow(
    teamA: Int,
    teamB: Int,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(horizontal = AppTheme.dimens.contentPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both score numbers share the headline style, while the middle label uses the body
            // style.
            val scoreStyle = AppTheme.typography.headline
            TextSurface.TextCompose(text = teamA.toString(), scoreStyle, color = AppTheme.colors.onSurface)
            TextSurface.TextCompose(
                text = stringResource(R.string.page_match_headToHead_goalsScored),
                defaultTextStyle(),
                color = AppTheme.colors.onSurface,
            )
            TextSurface.TextCompose(text = teamB.toString(), scoreStyle, color = AppTheme.colors.onSurface)
        }
        Spacer(Modifier.height(8.dp))
        ShowSurface(teamA, teamB, true)
    }
}

@Composable
fun StatisticsRows(
    vararg pairs: Pair<Int, String>,
    modifier: Modifier = Modifier,
    scores: Score? = null,
) {
    Column(modifier = modifier) {
        // With no Score the header is left out and only the rows are drawn.
        scores?.let {
            GoalsScoredRow(it.teamA, it.teamB)
        }
        // Only a bottom radius is given to cardShape, and the clip is applied before the
        // background so the surface color follows that shape.
        Column(
            modifier = Modifier
                .clip(cardShape(bottomRadius = AppTheme.dimens.cornerRadius))
                .background(AppTheme.colors.surface, RectangleShape)
                .padding(AppTheme.dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each pair is a string resource id and an already formatted value, so (id, "3") gives
            // one row; rows sit 16dp apart.
            pairs.forEach { pair ->
                LabeledValue(pair.first, pair.second)
            }
        }
    }
}

@Composable
fun LabeledValue(
    label: Int,
    value: String,
) {
    // The label takes the leftover width through weight(1f) and is cut to one line with an
    // ellipsis, so a long label shrinks instead of pushing the value off the row.
    Row(modifier = Modifier.fillMaxWidth()) {
        TextSurface.TextCompose(
            text = stringResource(label),
            defaultTextStyle(),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(8.dp))
        TextSurface.TextCompose(text = value, defaultTextStyle(), color = AppTheme.colors.onSurface, maxLines = 1)
    }
}

/**
 * Body style shared by the goals label, the row labels and their values.
 */
@Composable
fun defaultTextStyle(): TextStyle = AppTheme.typography.body
