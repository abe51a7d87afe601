package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The match destination (NewMatchDestination): reads the "matchUuid" argument the match deep link
 * passes and shows the match's header (teams, score, status, competition) from GetPartialMatchPage.
 * The tree's full page (MatchPageFragment with MatchPageViewModel's tabs) is still held.
 */
class NewMatchFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val matchUuid = arguments?.getString("matchUuid") ?: return
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: PartialMatchPageViewModel = koinViewModel(key = matchUuid) { parametersOf(MatchUuid(matchUuid)) }
                PageLoadScreen(viewModel) { PartialMatchHeader(it) }
            }
        }
    }
}

/** Loads [matchUuid]'s partial match page from the GraphQL API in the selected edition. */
class PartialMatchPageViewModel(
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    val matchUuid: MatchUuid,
) : PageLoadViewModel<PartialMatchFragment>({
    val edition = editionProvider.editionState().value.edition.code
    val query = PartialMatchPageQuery(repository.tokenProvider.get(), repository.locale, edition, matchUuid.value)
    repository.fetch(query, GraphqlClient.Operation.MatchPage)?.matchPage?.match?.partialMatchFragment
})

/** Competition, the two teams with the total score between them, and the match status. */
@Composable
private fun PartialMatchHeader(match: PartialMatchFragment) {
    val styles = LocalTextStyles.current
    val score = match.totalScore?.scoreFragment
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(match.competition.name, style = styles.bodySmall)
        Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(match.teamA?.teamFragment?.name.orEmpty(), style = styles.titleLarge)
            Text(score?.let { "${it.teamA} - ${it.teamB}" } ?: "-", style = styles.titleLarge, modifier = Modifier.padding(horizontal = 12.dp))
            Text(match.teamB?.teamFragment?.name.orEmpty(), style = styles.titleLarge)
        }
        Text(match.status.name, style = styles.bodyMedium, modifier = Modifier.padding(top = 8.dp))
    }
}
