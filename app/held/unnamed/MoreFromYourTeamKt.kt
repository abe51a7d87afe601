/*
 * Renders a team section with an optional grid of team tiles, a divider, a header with a logo, a
 * favourite toggle and an optional sponsor banner. MoreFromTeamSection reads everything from one
 * MoreFromYourTeamTeamState and passes pieces of it down to the smaller composables. The grid is
 * placed according to isTeamPickerVisible: either in its own card above the surface, or inline
 * under a title inside it. TeamGrid splits state.items into rows of four, highlights the tile
 * whose id matches selectedTeam and forwards taps to state.onTeamClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.roundToInt

/**
 * Draws a bordered button half the available width; taps reach onFavClicked only once isFavourite
 * holds a value, so taps are ignored while it is null.
 */
@Composable
fun FavouriteToggle(
    isFavourite: State<Boolean?>,
    onFavClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .border(2.dp, AppTheme.colors.textPrimary, RoundedCornerShape(4.dp))
            .clickable(enabled = isFavourite.value != null, onClick = onFavClicked)
            .padding(12.dp)
            .fillMaxWidth(0.5f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(R.string.page_competition_moreFromYourTeam_favourite),
            style = AppTheme.typography.body,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.width(12.dp))

        // no icon while the favourite state is unknown
        val favourite = isFavourite.value
        if (favourite != null) {
            // The null case was excluded above, so this when needs only the two Boolean branches.
            val icon = when (favourite) {
                true -> R.drawable.ic_star_filled
                false -> R.drawable.ic_star
            }
            AppIcon(
                icon,
                IconSize.Custom(16.dp, 16.dp),
                tint = AppTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * The uppercased title takes all width left over after the fixed 40dp logo; isBigImage picks a
 * team logo over a competition logo.
 */
@Composable
fun SectionHeader(title: String, image: ImageUrl?, isBigImage: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = title.uppercase(),
            style = AppTheme.typography.headline,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        if (isBigImage) {
            TeamLogoImage(
                url = image,
                modifier = Modifier.size(40.dp),
                shape = LogoShape.Rounded(4),
            )
        } else {
            CompetitionLogoImage(
                url = image,
                modifier = Modifier.size(40.dp),
                shape = LogoShape.Rounded(4),
            )
        }
    }
}

/**
 * Wraps the grid in a rounded card; clip precedes background so the fill follows the rounded
 * corners, and tiles use the card background colour.
 */
@Composable
fun ItemsSection(
    state: MoreFromYourTeamTeamState,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(AppShapes.cardCornerRadius))
            .background(AppTheme.colors.popupBackground)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp,
            ),
    ) {
        TeamGrid(state = state, tileColour = ContentColorLambda)
    }
}

@Composable
fun MoreFromTeamSection(
    state: MoreFromYourTeamTeamState,
    colours: SportsDataPageColors,
    modifier: Modifier = Modifier,
) {
    // In picker mode the grid is drawn in its own card above the surface; the inline grid further
    // down covers the opposite case, so at most one grid is drawn.
    if (state.isTeamPickerVisible && state.items.isNotEmpty()) {
        ItemsSection(state = state)
    }
    val spacing = AppTheme.spacing
    val headerHeight = rememberSaveable {
        mutableStateOf(if (state.items.isEmpty()) 0 else spacing.large.value.roundToInt())
    }
    var surfaceModifier: Modifier = Modifier
    if (state.items.isNotEmpty()) {
        surfaceModifier = Modifier.onSizeChanged { size -> headerHeight.value = size.height }
    }
    // The caller's modifier is applied first, followed by the optional size listener and full
    // width.
    SportsPageSurface(
        colours = colours,
        modifier = modifier.then(surfaceModifier.fillMaxWidth()),
    ) {
        Column(
            modifier = if (state.items.isNotEmpty()) {
                Modifier.padding(top = AppTheme.spacing.large)
            } else {
                Modifier
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (!state.isTeamPickerVisible && state.items.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(32.dp))
                    val title = state.title
                    // When state.title is present it is formatted into the team-specific title;
                    // otherwise the generic competition title is used.
                    val text = if (title != null) {
                        stringResource(R.string.page_team_moreFromYourTeam_title, title)
                    } else {
                        stringResource(R.string.page_competition_moreFromYourTeam_title)
                    }
                    AppText(
                        text = text.uppercase(),
                        style = AppTheme.typography.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textPrimary,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Inline tiles use the tile background colour, whereas tiles in the picker
                    // card use the card background colour.
                    TeamGrid(state = state, tileColour = { AppTheme.colors.tileBackground })
                }
                // The divider separates the grid from the header and is drawn whenever items
                // exist, whichever place the grid was drawn in.
                if (state.items.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(32.dp))
                    AppDivider(color = AppTheme.colors.textPrimary)
                }
                Spacer(modifier = Modifier.height(16.dp))
                SectionHeader(
                    title = state.headerTitle,
                    image = state.headerImage,
                    isBigImage = state.selectedTeam != null,
                )
                Spacer(modifier = Modifier.height(24.dp))
                FavouriteToggle(
                    isFavourite = state.isFavourite,
                    onFavClicked = state.onFavouriteClick,
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
            val sponsor = state.sponsor
            // The banner sits outside the 16dp padded column, so the horizontal padding is passed
            // to it directly.
            if (sponsor != null) {
                SponsorBanner(
                    sponsor = sponsor,
                    onClick = { openSponsor(sponsor) },
                    horizontalPadding = 16.dp,
                )
            }
        }
    }
}

/**
 * Lays out items as rows of GRID_SIZE tiles. For example, six items give rows of 4 and 2, and the
 * second row is filled out with 2 weighted spacers so its tiles keep the same width as those in
 * the first row.
 */
@Composable
fun TeamGrid(
    state: MoreFromYourTeamTeamState,
    tileColour: @Composable () -> Color,
) {
    val rows = rememberMapped(state.items) { teams ->
        teams.chunked(GRID_SIZE) { it.toImmutableList() }.toImmutableList()
    }
    rows.forEachIndexed { index, rowTeams ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            rowTeams.forEach { team ->
                HighlightedContent(
                    highlighted = team.id == state.selectedTeam?.id,
                ) {
                    TeamItem(
                        team = team,
                        onClick = { state.onTeamClick(it) },
                        backgroundColour = tileColour(),
                    )
                }
            }
            repeat(GRID_SIZE - rowTeams.size) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // A 12dp gap is placed between rows but not after the last one, so the grid ends flush
        // with the caller's own spacing.
        if (index != rows.lastIndex) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * The RowScope receiver makes weight available; weight(1f) splits the row width equally and
 * aspectRatio(1f) keeps each tile square, and clipping before clickable rounds the touch feedback.
 */
@Composable
fun RowScope.TeamItem(
    team: SportsDataTeam,
    onClick: (SportsDataTeam) -> Unit,
    backgroundColour: Color,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick(team) }
            .background(backgroundColour)
            .aspectRatio(1f)
            .weight(1f)
            .padding(8.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo's weight gives it whatever height remains after the spacer and the single-line
        // name.
        TeamLogoImage(
            url = team.imageUrl,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.height(4.dp))

        AppText(
            text = team.displayName,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textPrimary,
            alignment = Alignment.Center,
            singleLine = true,
        )
    }
}

/**
 * Used both for chunking and for counting filler spacers, so a change here alters the tile count
 * and the width of every row.
 */
private const val GRID_SIZE = 4
