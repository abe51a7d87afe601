/*
 * Draws the match details card: a rounded section with a heading, then icon-and-text rows for the
 * stadium, referee and capacity, plus a list of officials when any are given. ContentRow lays out
 * one row and is reused for every entry, while MatchDetailsSection gets its view model from Koin
 * and routes stadium taps through a remembered MatchDetailsClickHandler.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

import org.koin.compose.koinInject

object MatchDetailsViews {

    /**
     * Sets the icon size and the text column's minimum height, so a one-line row centres its text
     * against the icon.
     */
    val iconSize = 24f.dp

    @Composable
    fun ContentRow(
        modifier: Modifier = Modifier,
        icon: ImageSource,
        content: ListState<String>,
        showIcon: Boolean = true,
    ) {
        // The caller's modifier comes first, then the theme padding, so a clickable modifier
        // covers the padded area too.
        Column(
            modifier = modifier.then(Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding)),
        ) {
            Row(
                modifier = Modifier.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                when (icon) {
                    is ImageSource.IconRes -> AppIcon(
                        icon.value,
                        IconSize.Custom(iconSize, iconSize),
                        AppTheme.colors.iconColor,
                    )

                    is ImageSource.ImageUrl -> UrlImage(
                        imageUrl = ImageUrl(icon.value),
                        modifier = Modifier.size(iconSize),
                        style = ImageStyle.Preset(3),
                    )
                }
                Spacer(
                    modifier = Modifier.width(12.dp)
                )
                Column(
                    modifier = Modifier.defaultMinSize(minHeight = iconSize),
                    verticalArrangement = Arrangement.Center
                ) {
                    // A 6dp gap goes only between lines: three entries get gaps after indexes 0
                    // and 1 and none after the last, and an empty list draws no text.
                    content.forEachIndexed { index, item ->
                        AppText(
                            text = item,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textColor,
                        )
                        if (index < content.lastIndex) {
                            Spacer(
                                modifier = Modifier.height(6.dp)
                            )
                        }
                    }
                }
            }
            // This flag only decides the divider under the row; the icon is drawn in every case.
            if (showIcon) {
                AppDivider(
                    color = AppTheme.colors.dividerColor,
                    thickness = 1.dp,
                )
            }
        }
    }

    @Composable
    fun MatchDetailsSection(
        content: MatchDetailsSectionContentModel,
        modifier: Modifier = Modifier,
    ) {
        // Resolved on each composition, but the handler below is remembered from the first
        // instance and is not rebuilt if a different view model comes back.
        val viewModel: MatchDetailsViewModel = koinInject()
        val clickHandler = remember { MatchDetailsClickHandler(viewModel) }

        Column(
            modifier = modifier.then(
                Modifier
                    .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
                    .background(AppTheme.colors.backgroundColor)
            ),
        ) {
            // The heading semantics let accessibility services treat the subtitle as a section
            // heading.
            SectionHeader(backgroundColor = AppTheme.colors.backgroundColor) {
                AppText(
                    modifier = Modifier.semantics { heading() },
                    text = stringResource(MatchDetailsStrings.SubtitleMatchDetails),
                )
            }
            val infoBoxModifier = Modifier
                .background(AppTheme.colors.backgroundColor)
                .fillMaxWidth()
                .padding(bottom = 20.dp)
            Column(
                modifier = infoBoxModifier,
            ) {
                val stadium = content.stadium
                // Keyed on the handler and stadium, so the click lambda is rebuilt only when one
                // of them changes.
                val handleBoxClick = remember(clickHandler, stadium) {
                    { clickHandler.onStadiumClick(stadium) }
                }
                ContentRow(
                    modifier = Modifier.clickable(onClick = handleBoxClick),
                    icon = ImageSource.ImageUrl(content.stadium.image.url),
                    content = listStateOf(content.stadiumName),
                )
                // An unavailable referee still gets a row, showing an empty string beside the
                // whistle icon.
                val refereeName = when (val referee = content.referee) {
                    is RefereeName.Available -> referee.name
                    is RefereeName.Unavailable -> ""
                }
                ContentRow(
                    icon = ImageSource.IconRes(R.drawable.ic_whistle),
                    content = listStateOf(refereeName),
                )
                // With officials listed, the capacity row keeps its divider to separate it from
                // the officials row; otherwise it is the last row and draws none.
                val showRefereeHubArrow = content.refereeDetails.isNotEmpty()
                ContentRow(
                    icon = ImageSource.IconRes(R.drawable.ic_pitch),
                    content = listStateOf(content.capacity),
                    showIcon = showRefereeHubArrow,
                )
                if (showRefereeHubArrow) {
                    // Starts from the shared empty list state and gathers one line per official
                    // before build() makes the row's content.
                    val details = SmallListState.EMPTY.builder()
                    for (referee in content.refereeDetails) {
                        // stringResource is composable, so each type label is resolved inside the
                        // loop during composition.
                        val typeText = stringResource(
                            when (referee.type) {
                                RefereeType.ASSISTANT -> R.string.page_match_details_referee_assistant
                                RefereeType.FOURTH_OFFICIAL -> R.string.page_match_details_referee_fourthOfficial
                                RefereeType.MAIN -> R.string.page_match_details_referee_main
                                RefereeType.UNKNOWN -> R.string.page_match_details_referee_unknown
                            }
                        )
                        // Each line is the official's name, a spaced hyphen and the type label.
                        details.add("${referee.name} - $typeText")
                    }
                    // As the last row, it never draws a divider.
                    ContentRow(
                        icon = ImageSource.IconRes(R.drawable.ic_referee),
                        content = details.build(),
                        showIcon = false,
                    )
                }
            }
        }
    }
}
