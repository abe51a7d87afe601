/*
 * Renders a player page in Compose beneath a collapsing header, showing a tabbed pager when the
 * view model's state is Success and an error view with retry otherwise. The selected tab index is
 * shared with the view model in both directions. The view model's selectedTabIndex sets the
 * header's tab label and is handed to SyncPagerWithIndex. Swipes and tab taps report back through
 * selectTab. initialize runs on every onStart and on retry, and toFcTab turns tab items into
 * labelled tab entries.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.fragment.NavHostFragment
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PlayerPageFragment :
    BaseComposeFragment() {

    private val navigator: Navigator by inject()
    /**
     * The fragment's arguments Bundle is passed to the Koin view model factory as its parameter.
     */
    private val viewModel: BaseViewModel2 by viewModel(parameters = { parametersOf(arguments) })

    @Composable
    override fun renderContent(extras: Bundle?) {
        val data: ScreenState4 by viewModel.data.collectAsState()
        val header = rememberCollapsingHeaderState()
        CollapsingHeaderLayout(
            false,
            header = { Header(data, header) },
            content = { _ ->
                Box(Modifier.background(AppTheme.colors.background)) {
                    // Keying content by state class means the fade plays only when the state
                    // changes type. A new Success with different tabs recomposes in place.
                    AnimatedContent(
                        targetState = data,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "Player Page content",
                        contentKey = { it::class }
                    ) { target ->
                        when (target) {
                            is ScreenState4.Success -> Success(header, target.tabs)
                            else -> Placeholder()
                        }
                    }
                }
            }
        )
    }

    @Composable
    fun Placeholder() {
        ErrorState(onRetry = { viewModel.initialize() })
    }

    @Composable
    fun Header(data: ScreenState4, header: CollapsingHeaderState) {
        val info = data.header
        val isFollowing by viewModel.isFollowed.collectAsState(initial = null)
        val density = LocalDensity.current
        // Follows the pager index and maps it to the tab type shown in the header
        val currentTab by produceState(PlayerPageTabType.Stats, data) {
            viewModel.selectedTabIndex.collect { index ->
                val success = data as? ScreenState4.Success
                // If the state is not Success, or the index has no tab, the label falls back to
                // Stats. For example, index 2 with two tabs gives Stats. produceState is keyed on
                // data, so collection restarts whenever the state changes.
                value = success?.tabs?.getOrNull(index)?.type ?: PlayerPageTabType.Stats
            }
        }
        PlayerHeader(
            info,
            currentTab,
            isFollowing,
            { NavHostFragment.findNavController(this).popBackStack() },
            { viewModel.onFollowClick(true) },
            header.collapseProgress,
            Modifier.onGloballyPositioned { coordinates ->
                header.onHeaderMeasured(coordinates.size.height, density)
            }
        )
    }

    @Composable
    fun Success(
        header: CollapsingHeaderState,
        data: ImmutableList<TabItem>) {
        // An empty list renders nothing. Without this return, lastIndex would be -1 and the lookup
        // below would fail.
        if (data.isEmpty()) return
        val context = LocalContext.current
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { data.size })
        SyncPagerWithIndex(viewModel.selectedTabIndex, pagerState)
        // The effect below is keyed only on pagerState, so it reads the latest tab list through
        // this State instead of restarting.
        val currentData by rememberUpdatedState(data)
        // Reports page changes to the view model, skipping the initial page
        LaunchedEffect(pagerState) {
            snapshotFlow { currentData.getOrNull(pagerState.currentPage)?.type }
                .filterNotNull()
                .distinctUntilChanged()
                .drop(1)
                .collect(viewModel::selectTab)
        }

        Column(
            modifier = Modifier
                .detectUserTouch((header::isUserTouchingScreen)::set)
                .background(AppTheme.colors.background)
        ) {
            val order = rememberMapped(data, context, List<TabItem>::toFcTab)
            // The page is clamped to the mapped list in case the pager is ahead of a shorter list.
            // For example, page 2 with two tabs selects index 1.
            val tab = order[pagerState.currentPage.coerceAtMost(order.lastIndex)]
            FcTabRow(
                order,
                tab,
                { viewModel.selectTab(it.data.type) },
                AppTheme.colors.surface
            )
            Box(Modifier) {
                // The State object is passed as is, so the value is read inside PlayerPageContent.
                val isFollowing = viewModel.isFollowed.collectAsState(initial = null)
                PlayerPageContent(
                    pagerState,
                    header::nestedScrollConnection,
                    data,
                    viewModel::onCompetitionSelected,
                    viewModel::onSeasonSelected,
                    isFollowing,
                    { viewModel.onFollowClick(false) }
                )
                // Drawn after the pager inside the Box, so the shadow overlays the pager's top
                // edge.
                TopShadow(Modifier.align(Alignment.TopCenter), Color.Black)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The page is re-initialized each time the fragment becomes visible again, not only on
        // creation.
        viewModel.initialize()
    }
}

/**
 * Builds a persistent list through its builder, keeping tab order. The when covers the Stats, News
 * and Career types used here.
 */
fun List<TabItem>.toFcTab(context: Context): ImmutableList<PlayerPageFcTab> =
    mapTo(persistentListOf<PlayerPageFcTab>().builder()) { item ->
        PlayerPageFcTab(
            TabName.Text(
                context.getString(
                    when (item.type) {
                        PlayerPageTabType.Stats -> R.string.generic_stats
                        PlayerPageTabType.News -> R.string.generic_news
                        PlayerPageTabType.Career -> R.string.generic_career
                    }
                )
            ),
            item
        )
    }.build()
