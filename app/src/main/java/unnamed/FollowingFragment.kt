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
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import org.koin.android.ext.android.inject

/**
 * The Following destination: the teams and competitions followed through FollowManager (the
 * search and competitions screens' stars), by their names in the sports-data API's top teams and
 * competitions. The tree's FollowingScreen with its view model and pager doesn't build yet, so
 * this page lists them plainly.
 */
class FollowingFragment : BaseComposeFragment() {
    private val exploreApi: ExploreApi by inject()
    private val followManager: FollowManager by inject()

    @Composable
    override fun renderContent(arguments: Bundle?) {
        val named by produceState<List<Pair<CommonUuid, String>>>(emptyList()) {
            val data = exploreApi.getTeamsAndCompetitions()?.data
            value = data?.teams.orEmpty().map { TeamUuid(it.uuid) to it.name } +
                data?.competitions.orEmpty().map { CompetitionUuid(it.uuid) to it.name }
        }
        val followed by followManager.followed.collectAsState()
        AppColorTheme {
            LazyColumn {
                items(named.filter { it.first in followed }) {
                    Text(it.second, Modifier.padding(16.dp))
                }
            }
        }
    }
}
