/*
 * Compose pieces for one odds row. toggleRow lays out a padded, filled Row around caller content
 * and can frame it with two weighted spacers. optionChip draws one cell, framed and clickable only
 * for Clickable content, and oddsLabel turns an Outcome into a localized label. Both take the
 * RowScope and a weight, so callers place them inside toggleRow's content and share the row width
 * by weight. Colors and text styles come from ThemeColors2, ThemeTypography and AppTypography2,
 * not from parameters.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

object OddsComponents {

    /**
     * smallSpacing is the gap between row children and largeSpacing the row's horizontal padding;
     * itemSpacing has the same value as smallSpacing.
     */
    val smallSpacing = 8.dp
    val largeSpacing = 24.dp
    val itemSpacing = smallSpacing

    @Composable
    fun toggleRow(
        state: OddsRowState,
        modifier: Modifier = Modifier,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Both values come from state through selectState with a selector lambda.
        val showDividers: Boolean = selectState(state) { it.showDividers }
        val dividerWeight: Float = selectState(state) { it.dividerWeight }

        val colors = ThemeColors2.current()
        Row(
            modifier = modifier.then(
                androidx.compose.foundation.layout.i.d(
                    Modifier
                        .background(colors.rowBackground)
                        .padding(horizontal = largeSpacing),
                    1.0f,
                ),
            ),
            horizontalArrangement = Arrangement.spacedBy(smallSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With dividers on, each spacer takes half of dividerWeight, for example 1.0 gives 0.5
            // per side, so the content sits between two equal flexible gaps.
            if (showDividers) Spacer(Modifier.weight(dividerWeight / 2, true))
            content()
            if (showDividers) Spacer(Modifier.weight(dividerWeight / 2, true))
        }
    }

    @Composable
    fun optionChip(scope: RowScope, elevation: Float, status: CommentStatus2.Cell.Content, onClick: (String) -> Unit) {
        val shape = RoundedCornerShape(4)
        val textStyle = AppTypography2.typography.chipText
        val isClickable = status is CommentStatus2.Cell.Content.Clickable
        // Clickable chips use primaryText and center alignment; Static ones use secondaryText and
        // start alignment.
        val textColor = when (status) {
            is CommentStatus2.Cell.Content.Clickable -> AppTypography2.colors.primaryText
            is CommentStatus2.Cell.Content.Static -> AppTypography2.colors.secondaryText
        }
        val textAlign = when (status) {
            is CommentStatus2.Cell.Content.Clickable -> TextAlign.Center
            is CommentStatus2.Cell.Content.Static -> TextAlign.Start
        }
        val alignment = when (status) {
            is CommentStatus2.Cell.Content.Clickable -> Alignment.Center
            is CommentStatus2.Cell.Content.Static -> Alignment.CenterStart
        }
        val text = when (status) {
            is CommentStatus2.Cell.Content.Clickable -> status.text
            is CommentStatus2.Cell.Content.Static -> status.text
        }

        // Only clickable chips get the framed, clickable background
        var clickModifier: Modifier = Modifier
        // isClickable comes from the same type check, so this cast succeeds, and clickableStatus
        // is non-null exactly for Clickable content.
        val clickableStatus = if (isClickable) status as CommentStatus2.Cell.Content.Clickable else null
        if (clickableStatus != null) {
            // A click passes the chip's own text to onClick.
            clickModifier = Modifier
                .clip(shape)
                .background(AppTypography2.colors.chipBackground)
                .border(1.dp, AppTypography2.colors.chipBorder, shape)
                .clickable { onClick(clickableStatus.text) }
        }

        val chipPadding = 10.dp
        // The weight is applied inside the RowScope, and 10.dp horizontal padding is added after
        // it.
        val paddedModifier = with(scope) {
            androidx.compose.foundation.layout.i.r(clickModifier).weight(elevation, true)
        }.padding(horizontal = chipPadding)
        // Only clickable chips also get 10.dp vertical padding, which makes their framed boxes
        // taller than Static cells.
        val boxModifier = if (clickableStatus != null) paddedModifier.padding(vertical = chipPadding) else paddedModifier

        // Clickable text goes through AlignedLabel with the box alignment; Static text goes
        // through Label, capped at two lines.
        Box(modifier = boxModifier, contentAlignment = alignment) {
            when (status) {
                is CommentStatus2.Cell.Content.Clickable -> TextSurface.AlignedLabel(
                    text = text,
                    style = textStyle,
                    color = textColor,
                    alignment = alignment,
                )
                is CommentStatus2.Cell.Content.Static -> TextSurface.Label(
                    text = text,
                    style = textStyle,
                    color = textColor,
                    textAlign = textAlign,
                    maxLines = 2,
                )
            }
        }
    }

    @Composable
    fun oddsLabel(scope: RowScope, elevation: Float, type: CommentStatus2.Outcome?) {
        // elevation again serves as this label's weight in the row.
        val labelModifier = with(scope) { Modifier.weight(elevation, true) }
        // A null outcome still renders a label with an empty string, so the slot keeps its weight.
        val string = type?.let {
            stringResource(
                when (it.ordinal) {
                    0 -> R.string.page_livescores_odds_home
                    1 -> R.string.page_livescores_odds_draw
                    2 -> R.string.page_livescores_odds_away
                    3 -> R.string.page_livescores_odds_anytimeGoalscorer
                    4 -> R.string.page_livescores_odds_firstGoalscorer
                    5 -> R.string.generic_yes
                    6 -> R.string.generic_no
                    7 -> R.string.generic_over
                    8 -> R.string.generic_under
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        } ?: ""
        val textColor = ThemeColors2.current().oddsLabelText
        val textStyle = ThemeTypography.current().oddsLabel
        // The label is centered, at most two lines, with an ellipsis when cut.
        TextSurface.Label(
            string,
            textStyle,
            labelModifier,
            textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
