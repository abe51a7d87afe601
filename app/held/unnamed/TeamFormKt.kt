/*
 * Renders a team-form header card: the team logo and an uppercased title on the left, then two
 * dropdowns for a competition filter and a venue filter. TeamFormContent reads the team and both
 * nullable Boolean filters from the view model on each recomposition. It passes each filter to
 * FilterDropdown with two DropdownItem entries, whose check marks are derived from that filter and
 * whose actions are bound to view model methods. FilterDropdown owns only its local expanded flag
 * and shows the label of whichever entry matches the current value.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.persistentListOf
import java.util.Locale

/**
 * The title parameter becomes the label of the competition dropdown's second entry, the one bound
 * to showCurrentCompetition.
 */
@Composable
fun TeamFormContent(
    viewModel: FilterViewModel,
    title: String, modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before the clip, so the corner radius, the small spacing
    // value, clips whatever size the caller set.
    AppSurface(
        modifier = modifier.then(Modifier.clip(RoundedCornerShape(AppTheme.spacing.small))),
        color = AppTheme.colors.surface,
    ) {
        // The inner row and both dropdowns each take weight 1f, so they split the space left after
        // padding and two 16dp gaps evenly. For example, 332dp of inner width leaves 300dp, or
        // 100dp each.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The logo URL is read from the current team value each time this composes.
                RemoteImage(
                    url = viewModel.team.value.logoUrl,
                    modifier = Modifier.size(44.dp),
                )
                Spacer(Modifier.width(12.dp))
                // Locale.ROOT keeps the uppercasing independent of the device locale, so
                // locale-specific casing rules, such as Turkish dotted i, do not change the title.
                AppText(
                    text = stringResource(R.string.page_match_teamForm_title).uppercase(Locale.ROOT),
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.textPrimary,
                )
            }

            // "All competitions" is selected unless the filter is set to the current competition
            FilterDropdown(
                value = viewModel.competitionFilter.value,
                onSelectedItem = DropdownItem.create(
                    DropdownItem.Indicator.Check(viewModel.competitionFilter.value != true),
                    stringResource(R.string.page_match_teamForm_allComps),
                    viewModel::showAllCompetitions,
                ),
                onOtherItem = DropdownItem.create(
                    DropdownItem.Indicator.Check(viewModel.competitionFilter.value == true),
                    title,
                    viewModel::showCurrentCompetition,
                ),
                modifier = Modifier.weight(1f),
            )

            // "All games" is selected unless the filter is set to home vs away
            FilterDropdown(
                value = viewModel.venueFilter.value,
                onSelectedItem = DropdownItem.create(
                    DropdownItem.Indicator.Check(viewModel.venueFilter.value != true),
                    stringResource(R.string.page_match_teamForm_allGames),
                    viewModel::showAllGames,
                ),
                onOtherItem = DropdownItem.create(
                    DropdownItem.Indicator.Check(viewModel.venueFilter.value == true),
                    stringResource(R.string.page_match_teamForm_homeVsAway),
                    viewModel::showHomeVsAway,
                ),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * A value of true shows onOtherItem's label. False or null shows onSelectedItem's label, and null
 * also fades the control out and disables the tap. The menu always lists onSelectedItem first.
 */
@Composable
fun FilterDropdown(
    value: Boolean?,
    onSelectedItem: DropdownItem<Unit>,
    onOtherItem: DropdownItem<Unit>,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterEnd) {
        // The open state lives only in this composable instance. A tap sets it to true, and the
        // menu's dismiss request sets it back to false.
        var expanded by remember { mutableStateOf(false) }
        // Keyed on value, so a change, for instance from false to true, animates from one entry's
        // label to the other's.
        AnimatedContent(targetState = value) { target ->
            // Hidden and not clickable while there is no value
            val alpha by animateFloatAsState(if (value != null) 1f else 0f)
            // Alpha is applied through graphicsLayer, so the fade changes only drawing and the row
            // keeps its size and position while invisible.
            Row(
                modifier = Modifier
                    .graphicsLayer { this.alpha = alpha }
                    .clickable(enabled = value != null) { expanded = true },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With fill = false, a long label can shrink to the space the chevron leaves but
                // is not stretched when short, which keeps the text right-aligned against the
                // icon.
                AppText(
                    text = (if (target == true) onOtherItem else onSelectedItem).label.uppercase(Locale.ROOT),
                    style = AppTheme.typography.label,
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.colors.textPrimary,
                    alignment = Alignment.CenterEnd,
                )
                Spacer(Modifier.width(6.dp))
                AppIcon(
                    iconRes = R.drawable.ic_chevron_down,
                    size = IconSize.Custom(24.dp, 24.dp),
                    tint = AppTheme.colors.textPrimary,
                )
            }
        }
        // The list is rebuilt only when either item changes, and it keeps the order selected item
        // first, other item second.
        val items = remember(onSelectedItem, onOtherItem) {
            persistentListOf(onSelectedItem, onOtherItem)
        }
        // The menu sits in the Box outside AnimatedContent, so label transitions do not recreate
        // it or its anchor.
        DropdownMenu(
            items = items,
            isExpanded = expanded,
            onDismissRequest = { expanded = false },
            backgroundColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.textPrimary,
        )
    }
}
