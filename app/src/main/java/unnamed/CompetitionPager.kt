package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.compose.koinInject

/** The competition page's tab names. */
fun toFcTab(tabs: ImmutableList<TabData>, context: Context): ImmutableList<CompetitionPageFcTab> =
    tabs.mapTo(persistentListOf<CompetitionPageFcTab>().builder()) { tab ->
        val name = when (tab.type) {
            MatchListGroupType.Summary -> R.string.generic_summary
            MatchListGroupType.News -> R.string.generic_news
            MatchListGroupType.Teams -> R.string.generic_teams
        }
        CompetitionPageFcTab(ItemName.Label(context.getString(name)), tab)
    }.build()

/**
 * The competition page's header: back (when opened as a page), the competition's name, its follow
 * star (drawn once the page has data), for a followed competition the bell (filled while a level is
 * on) that opens its switches, and share.
 */
@Composable
fun CompetitionHeader(
    header: CompetitionHeader,
    isLoggedIn: Boolean?,
    hasNotifications: Boolean?,
    onBack: () -> Unit,
    onFollowClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onShareClick: () -> Unit,
    scrollOffset: Float,
    isPage: Boolean,
    modifier: Modifier,
) {
    val followed by koinInject<FollowManager>().followed.collectAsState()
    val isFollowed = header.uuid in followed
    val color = AppTheme.colors.onSurface
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isPage) Icon(Icons.Filled.ArrowBack, "Back", Modifier.clickable(onClick = onBack).padding(8.dp), color)
        Text(header.name, style = LocalTextStyles.current.titleLarge, modifier = Modifier.weight(1f).padding(8.dp))
        FavouriteStar(isFollowed, color, onFollowClick)
        if (isFollowed) {
            Icon(
                if (hasNotifications == true) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                "Notifications",
                Modifier.clickable(onClick = onNotificationsClick).padding(8.dp),
                color,
            )
        }
        Icon(Icons.Filled.Share, "Share", Modifier.clickable(onClick = onShareClick).padding(8.dp), color)
    }
}

/**
 * The competition page's pager: each tab's lines, the Summary tab its matches (SummaryMatchRow). The lists scroll on their own (CollapsingHeaderLayout draws the
 * header whole). No prediction, match-list filter or group is served on the page, so [onVote],
 * [onFilterSelected] and [onGroupClick] are not asked.
 */
@Composable
fun CompetitionPager(
    pagerState: PagerState,
    nestedScrollConnection: () -> NestedScrollConnection,
    onTabChanged: (MatchListGroupType) -> Unit,
    tabs: ImmutableList<TabData>,
    onVote: (String, String) -> Unit,
    votes: State<Map<String, String>>,
    ad: CompetitionPageAdData,
    imageUrl: ImageUrl,
    name: String,
    uuid: CompetitionUuid,
    colors: SportsDataPageColors,
    isLoggedIn: State<Boolean?>,
    onFilterSelected: (String?) -> Unit,
    onGroupClick: (MatchListGroupType) -> Unit,
) {
    val styles = LocalTextStyles.current
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
        val tab = tabs[page]
        LazyColumn(Modifier.fillMaxSize()) {
            items(tab.matches) { Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { SummaryMatchRow(it) } }
            items(tab.lines) { Text(it, style = styles.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) }
        }
    }
}
