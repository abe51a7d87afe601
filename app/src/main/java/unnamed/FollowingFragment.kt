package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.android.ext.android.inject

/**
 * The Following destination: the competitions followed through FollowManager (the competitions
 * screen's stars), by name. The tree's FollowingScreen with its view model and pager doesn't
 * build yet, so this page lists them plainly.
 */
class FollowingFragment : BaseComposeFragment() {
    private val repository: FavouritingRepository by inject()

    @Composable
    override fun renderContent(arguments: Bundle?) {
        val competitions by produceState<List<CompetitionSearchItem>>(emptyList()) {
            value = repository.competitions().orEmpty()
        }
        val followed by repository.followed.collectAsState()
        AppColorTheme {
            LazyColumn {
                items(competitions.filter { it.uuid in followed }) {
                    Text(it.name, Modifier.padding(16.dp))
                }
            }
        }
    }
}
