/*
 * Lays out one stat comparison: each side's value sits at its outer edge around a centred label,
 * and a two-part bar below fills outward from the middle. It draws from its arguments alone and
 * keeps no state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The match stats rows as the held stat row ItemRowContent2 calls them: [StatComparisonRow] draws one
 * stat, each side's value (bold, then its small text) around the stat's name, over a bar of each side's share.
 * The held MatchStats.kt draws the same row for another version's StatType (with string resources not in this build).
 */
object MatchStats {
    @Composable
    fun StatComparisonRow(
        home: Float,
        away: Float,
        statName: MatchStatType,
        homeBoldText: String,
        homeSmallText: String?,
        awayBoldText: String,
        awaySmallText: String?,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier.background(AppTheme.colors.surface).padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The label takes weight 1f, so it absorbs the spare width and pushes the away values
            // to the far end.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                AppText(homeBoldText, textStyle = AppTheme.typography.titleSmall, maxLines = 1)
                // A null small text drops its spacer too, so the bold value stands alone with no
                // gap.
                if (homeSmallText != null) {
                    Spacer(Modifier.width(8.dp))
                    AppText(homeSmallText, textStyle = AppTheme.typography.bodySmall, maxLines = 1)
                }
                // Turns the enum's raw value into a readable label, e.g. "SHOTS_ON_TARGET" →
                // "shots on target" → "Shots on target".
                Text(
                    statName.rawValue.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
                    Modifier.weight(1f).padding(horizontal = 8.dp),
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall,
                )
                // The away side is mirrored: small text comes before the spacer, so both small
                // texts sit next to the label.
                if (awaySmallText != null) {
                    AppText(awaySmallText, textStyle = AppTheme.typography.bodySmall, maxLines = 1)
                    Spacer(Modifier.width(8.dp))
                }
                AppText(awayBoldText, textStyle = AppTheme.typography.titleSmall, maxLines = 1)
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // CenterEnd anchors the home fill to the middle, so it grows toward the start
                // edge.
                Box(Modifier.weight(1f).height(4.dp).background(AppTheme.colors.divider), contentAlignment = Alignment.CenterEnd) {
                    // home is the fraction of this half to fill, e.g. 0.6 colours 60% of it.
                    Box(Modifier.fillMaxWidth(home).height(4.dp).background(AppTheme.colors.primary))
                }
                Box(Modifier.weight(1f).height(4.dp).background(AppTheme.colors.divider), contentAlignment = Alignment.CenterStart) {
                    // Anchored at CenterStart, the away fill grows from the middle toward the end
                    // edge.
                    Box(Modifier.fillMaxWidth(away).height(4.dp).background(AppTheme.colors.secondary))
                }
            }
        }
    }
}
