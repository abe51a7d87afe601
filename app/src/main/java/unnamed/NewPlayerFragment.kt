package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The player destination (NewPlayerDestination): reads the "playerUuid" argument the tree's player
 * page takes (PlayerArgsOrResetAction) and shows the player's header and bio from GetPlayerPage.
 * The tree's full page (PlayerPageFragment with CommonPlayerPageViewModel's tabs) is still held.
 */
class NewPlayerFragment : PageLoadFragment<GetPlayerPageQuery.Player>(
    "playerUuid",
    { koinViewModel<PlayerPageLoadViewModel>(key = it) { parametersOf(PlayerUuid(it)) } },
    { PlayerHeader(it) },
)

/** Loads [playerUuid]'s player page from the GraphQL API in the selected edition. */
class PlayerPageLoadViewModel(
    repository: FcApiEditorialRepository,
    editionProvider: EditionProvider,
    val playerUuid: PlayerUuid,
) : PageLoadViewModel<GetPlayerPageQuery.Player>(
    editionPageFetch(repository, editionProvider, GraphqlClient.Operation.PlayerPage,
        { locale, edition, flags -> GetPlayerPageQuery(locale, edition, playerUuid.value, flags) }) { it.playerPage.player },
)

/** Name and team, then the bio: position, nationality, shirt number and age (each when served). */
@Composable
private fun PlayerHeader(player: GetPlayerPageQuery.Player) {
    val styles = LocalTextStyles.current
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(player.name, style = styles.titleLarge)
        player.team?.name?.let { Text(it, style = styles.bodyMedium) }
        player.position?.let { Text(it.name, style = styles.bodySmall, modifier = Modifier.padding(top = 8.dp)) }
        player.nationality?.let { Text(it.name, style = styles.bodySmall) }
        player.shirtNumber?.let { Text("#$it", style = styles.bodySmall) }
        player.age?.let { Text("$it", style = styles.bodySmall) }
    }
}
