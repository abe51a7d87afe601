package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The player destination (NewPlayerDestination): reads the "playerUuid" argument the tree's player
 * page takes (PlayerArgsOrResetAction) and shows the player's header and bio from GetPlayerPage.
 * The tree's full page (PlayerPageFragment with CommonPlayerPageViewModel's tabs) is still held.
 */
class NewPlayerFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(arguments: Bundle?) {
        val playerUuid = arguments?.getString("playerUuid") ?: return
        KoinAndroidContext {
            AppColorTheme {
                val viewModel: PlayerPageLoadViewModel = koinViewModel(key = playerUuid) { parametersOf(PlayerUuid(playerUuid)) }
                PlayerPageLoadScreen(viewModel)
            }
        }
    }
}

/** One player page's state: loading, the loaded player, or failed (no answer or no player). */
sealed interface PlayerPageLoadState {
    data object Loading : PlayerPageLoadState
    data class Loaded(val player: GetPlayerPageQuery.Player) : PlayerPageLoadState
    data object Failed : PlayerPageLoadState
}

/** Loads [playerUuid]'s player page from the GraphQL API in the selected edition. */
class PlayerPageLoadViewModel(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    val playerUuid: PlayerUuid,
) : ViewModel() {
    private val _state = MutableStateFlow<PlayerPageLoadState>(PlayerPageLoadState.Loading)
    val state: StateFlow<PlayerPageLoadState> = _state

    init {
        load()
    }

    fun load() {
        _state.value = PlayerPageLoadState.Loading
        viewModelScope.launch {
            val edition = editionProvider.editionState().value.edition.code
            val query = GetPlayerPageQuery(repository.locale, edition, playerUuid.value, repository.tokenProvider.get())
            val player = runCatching { repository.trendingClient.query(query).execute().data?.playerPage?.player }.getOrNull()
            _state.value = player?.let { PlayerPageLoadState.Loaded(it) } ?: PlayerPageLoadState.Failed
        }
    }
}

@Composable
fun PlayerPageLoadScreen(viewModel: PlayerPageLoadViewModel) {
    val state by viewModel.state.collectAsState()
    Box(Modifier.fillMaxSize()) {
        when (val current = state) {
            PlayerPageLoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            PlayerPageLoadState.Failed -> ErrorState(onRetry = viewModel::load)
            is PlayerPageLoadState.Loaded -> PlayerHeader(current.player)
        }
    }
}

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
