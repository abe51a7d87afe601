package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The team page (the tree's TeamPageFragment, which the held TeamPageContent and SwitchSupplier
 * name; registered as NewTeamFragment): reads the "teamUuid" argument as the tree's
 * TeamPageNavigator puts it and shows the team's name and its summary matches from GetTeamPage
 * (the first items of the tree's Summary tab). The tree's full page (CommonTeamPageViewModel's
 * tabs, TeamPageContent) is still held.
 */
class TeamPageFragment : PageLoadFragment<GetTeamPageQuery.TeamPage>(
    "teamUuid",
    { koinViewModel<TeamPageLoadViewModel>(key = it) { parametersOf(TeamUuid(it)) } },
    { TeamSummary(it) },
)

/** Loads [teamUuid]'s team page from the GraphQL API in the selected edition; a page without its team fails (as TeamPageMapper gives no data). */
class TeamPageLoadViewModel(
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    val teamUuid: TeamUuid,
) : PageLoadViewModel<GetTeamPageQuery.TeamPage>(
    editionPageFetch(repository, editionProvider, GraphqlClient.Operation.TeamPage,
        { locale, edition, flags -> GetTeamPageQuery(locale, edition, teamUuid.value, flags) }) { data ->
        data.teamPage.takeIf { it.team != null }
    },
)

/** The team's name (TeamPageMapper's "Null" when none is served) and follow star, then its summary matches. */
@Composable
private fun TeamSummary(page: GetTeamPageQuery.TeamPage) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(page.team!!.name ?: "Null", style = LocalTextStyles.current.titleLarge, modifier = Modifier.padding(bottom = 8.dp))
        FollowStar(TeamUuid(page.team.id))
        for (match in page.summaryMatches) SummaryMatchRow(match.matchFragment)
    }
}

/** One summary match: home team, total score (when served), away team (the competition and team pages). */
@Composable
fun SummaryMatchRow(match: MatchFragment) {
    val styles = LocalTextStyles.current
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(match.teamA?.teamFragment?.name.orEmpty(), style = styles.bodyMedium)
        val score = match.totalScore?.scoreFragment
        Text(score?.let { "${it.teamA} : ${it.teamB}" } ?: "-", style = styles.bodyMedium, modifier = Modifier.padding(horizontal = 12.dp))
        Text(match.teamB?.teamFragment?.name.orEmpty(), style = styles.bodyMedium)
    }
}

/**
 * The team page's follow control (the held CommonTeamPageViewModel's
 * onFollowClick), drawn only once the page has data (a no-op before): the star toggles [uuid] in FollowManager.
 */
@Composable
fun FollowStar(uuid: CommonUuid) {
    val followManager = koinInject<FollowManager>()
    val followed by followManager.followed.collectAsState()
    FavouriteStar(uuid in followed, AppTheme.colors.onSurface, { followManager.toggle(uuid) })
}
