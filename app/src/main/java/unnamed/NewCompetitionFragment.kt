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
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The competition destination (NewCompetitionDestination, OptionalCompetitionDestination): reads the
 * "competitionUuid" argument the tree's competition page takes (CompetitionPageFragment) and shows
 * the competition's name and its summary matches from GetCompetitionPage. The tree's full page
 * (CompetitionPageFragment with CommonCompetitionPageViewModel's tabs) is still held.
 */
class NewCompetitionFragment : PageLoadFragment<GetCompetitionPageQuery.CompetitionPage>(
    "competitionUuid",
    { koinViewModel<CompetitionPageLoadViewModel>(key = it) { parametersOf(CompetitionUuid(it)) } },
    { CompetitionSummary(it) },
)

/**
 * Loads [competitionUuid]'s competition page from the GraphQL API in the selected edition; a page
 * without its competition fails (as the tree's competition page mapper, ResultMapper2, gives no data).
 */
class CompetitionPageLoadViewModel(
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    val competitionUuid: CompetitionUuid,
) : PageLoadViewModel<GetCompetitionPageQuery.CompetitionPage>(
    editionPageFetch(repository, editionProvider, GraphqlClient.Operation.CompetitionPage,
        { locale, edition, flags -> GetCompetitionPageQuery(locale, edition, competitionUuid.value, flags) }) { data ->
        data.competitionPage.takeIf { it.competition != null }
    },
)

/** The competition's name and follow star, then its summary matches: home team, total score (when served), away team. */
@Composable
private fun CompetitionSummary(page: GetCompetitionPageQuery.CompetitionPage) {
    val styles = LocalTextStyles.current
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(page.competition!!.name, style = styles.titleLarge, modifier = Modifier.padding(bottom = 8.dp))
        FollowStar(CompetitionUuid(page.competition.id))
        for (match in page.summaryMatches.mapNotNull { it?.matchFragment }) SummaryMatchRow(match)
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
 * The page's follow control (the tree's CommonCompetitionPageViewModel / CommonTeamPageViewModel
 * onFollowClick), drawn only once the page has data (a no-op before): the star toggles [uuid] in FollowManager.
 */
@Composable
fun FollowStar(uuid: CommonUuid) {
    val followManager = koinInject<FollowManager>()
    val followed by followManager.followed.collectAsState()
    FavouriteStar(uuid in followed, AppTheme.colors.onSurface, { followManager.toggle(uuid) })
}
