/*
 * Shows a competition page in Compose: a modal bottom sheet for notification levels wraps a
 * collapsing header and a tabbed pager. The view model's page state drives the page. The header
 * draws only when the state carries a header, and the pager only when the state is Data. The view
 * model is initialized in each onStart and notified in onStop. The page type, read from the
 * fragment arguments, picks the view model parameters, the back button and header behaviour, and
 * whether the one-time interstitial trigger runs.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.NavHostFragment
import unnamed.FcTabRow as TeamFilterChips
import unnamed.NotificationLevelSection as NotificationsBottomSheet
import unnamed.SyncPagerWithIndex as PagerScrollEffect
import unnamed.TopShadow as LinearLoadingIndicator
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/**
 * The opt-in is needed for the Material ModalBottomSheetLayout and its sheet state APIs used
 * below.
 */
@OptIn(ExperimentalMaterialApi::class)
class CompetitionPageFragment : BaseComposeFragment() {
    // Ensures the page-open interstitial trigger fires only once
    private var hasTriggeredLoad = false

    /**
     * The view model is built with pageType, which reads arguments, so it must first be accessed
     * only after the fragment's arguments are set.
     */
    val viewModel: CommonCompetitionPageViewModel by viewModel {
        parametersOf(pageType)
    }

    private val interstitialLogger: InterstitialLogger by inject()

    private val sessionManager: SessionManager by inject()

    /**
     * One ad object per fragment instance, shared by the interstitial controller in Success and
     * the page-open trigger there.
     */
    private val interstitialAd = InterstitialAd()

    /**
     * Null arguments and arguments without competitionUuid both give BottomTab; any non-null
     * competitionUuid gives Page.
     */
    val pageType: PageType
        get() = if (arguments?.getString("competitionUuid") == null) PageType.BottomTab else PageType.Page

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // Kept as a State and read through state.value inside the header and content lambdas, so
        // the reads happen where the value is used.
        val state = viewModel.getPageState().collectAsState()
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // Enabled only while the sheet is visible; otherwise back presses fall through to normal
        // fragment navigation.
        BackHandler(sheetState.isVisible) {
            scope.launch { sheetState.hide() }
        }
        // Keyed on Unit, so it collects navigator close events for as long as this composition
        // lives and hides the sheet on each one.
        LaunchedEffect(Unit) {
            viewModel.getNavigator().closes.collect { sheetState.hide() }
        }
        val sheetModifier = rememberDerived {
            Modifier.fillMaxSize()
        }.value
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                val settings = viewModel.getHeaderFlow().collectAsState(initial = null).value
                if (settings != null) {
                    val title = stringResource(R.string.page_notifications_competitionNotifications)
                    // The all-enabled flag is computed once here and passed into each notification
                    // item.
                    val allEnabled = areAllEnabled(settings)
                    NotificationsBottomSheet(
                        title,
                        toNotificationItems(settings.options, allEnabled),
                        viewModel::onNotificationLevelClick,
                        viewModel::onAllNotificationLevelsClick,
                    )
                }
            },
            modifier = sheetModifier,
        ) {
            val collapsingState = rememberCollapsingHeaderState()
            CollapsingHeaderLayout(
                pageType == PageType.BottomTab,
                {
                    Header(
                        state = state.value,
                        collapsingState = collapsingState,
                        scope = scope,
                        sheetState = sheetState,
                    )
                },
                {
                    // Loading and error states render no content here, only the header when
                    // present.
                    val current = state.value
                    if (current is CompetitionPageState.Data) {
                        Success(
                            collapsingState = collapsingState,
                            tabs = current.data,
                            ad = current.ad,
                            imageUrl = current.header.imageUrl,
                            name = current.header.name,
                            uuid = current.header.uuid,
                            colors = current.header.colors,
                        )
                    }
                },
            )
        }
    }

    /**
     * The retry action re-runs initialize, the same call made in onStart.
     */
    @Composable
    fun ShowPlaceholder() {
        ErrorState(
            onRetry = { viewModel.initialize() },
        )
    }

    @Composable
    fun Header(
        state: CompetitionPageState,
        collapsingState: CollapsingHeaderState,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
    ) {
        // Nothing is drawn until the state has a header.
        val header = state.header ?: return
        val isLoggedIn by sessionManager.loggedIn.collectAsState(initial = null)
        // Keyed on the flow instance so the mapped flow is not rebuilt on each recomposition; it
        // gives false when settings are null or enabledCount is 0, and true for enabledCount 3.
        val hasNotificationsFlow = remember(viewModel.getHeaderFlow()) {
            viewModel.getHeaderFlow().map { it != null && it.enabledCount > 0 }
        }
        val hasNotifications by hasNotificationsFlow.collectAsState(initial = null)
        val density = LocalDensity.current
        // The positioning modifier reports the header's layout and density to the collapsing state
        // so it can track scrolling.
        CompetitionHeader(
            header,
            isLoggedIn,
            hasNotifications,
            { NavHostFragment.findNavController(this).popBackStack() },
            { viewModel.onFollowClick(true) },
            {
                // Toggle based on the settled value: Hidden opens the sheet, and any other value
                // closes it.
                scope.launch {
                    if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                        sheetState.show()
                    } else {
                        sheetState.hide()
                    }
                }
            },
            {
                // Shares only the competition name as plain text, through a chooser with no title.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, header.name)
                startActivity(Intent.createChooser(send, null))
            },
            collapsingState.scrollOffset,
            pageType == PageType.Page,
            Modifier.onGloballyPositioned { collapsingState.onHeaderPositioned(it, density) },
        )
    }

    @Composable
    fun Success(
        collapsingState: CollapsingHeaderState,
        tabs: ImmutableList<TabData>,
        ad: CompetitionPageAdData,
        imageUrl: ImageUrl,
        name: String,
        uuid: CompetitionUuid,
        colors: SportsDataPageColors,
    ) {
        // Without tabs there are no pages, and the fcTabs lookup below would index an empty list.
        if (tabs.isEmpty()) return
        val context = LocalContext.current
        // The page count is read from tabs, which the early return keeps at least 1.
        val pagerState = rememberPagerState {
            tabs.size
        }
        val interstitialController = rememberInterstitialController(interstitialAd)
        // hasTriggeredLoad is a fragment field, so it survives recomposition and re-entry, and
        // onPageOpened runs at most once per fragment instance, and only for Page.
        LaunchedEffect(Unit) {
            if (!hasTriggeredLoad && pageType == PageType.Page) {
                hasTriggeredLoad = true
                interstitialAd.onPageOpened()
            }
        }
        // The controller gets the current page and the ad's page, and logs through the
        // interstitial logger.
        interstitialController.Show(
            activity,
            pagerState.currentPage,
            ad.adPage,
            interstitialLogger::logCompetitionPageInterstitial,
        )
        PagerScrollEffect(viewModel.getTabIndexFlow(), pagerState)
        // Lets the long-lived snapshotFlow below see the latest tabs without restarting the
        // effect.
        val currentTabs = rememberUpdatedState(tabs)
        LaunchedEffect(pagerState) {
            // getOrNull guards a page index past a shrunk tab list. Example: with tabs A and B on
            // page 0, A is dropped as the first value; swiping to page 1 reports B, and a repeat
            // of B is filtered out.
            snapshotFlow { currentTabs.value.getOrNull(pagerState.currentPage)?.type }
                .filterNotNull()
                .distinctUntilChanged()
                // Skip the initial page so only later page changes are reported
                .drop(1)
                .collect(viewModel::onTabSelected)
        }
        // Feeds touch state into the collapsing state through its isUserTouchingScreen setter,
        // then paints the background behind tabs and pager.
        Column(
            modifier = userTouchModifier((collapsingState::isUserTouchingScreen)::set)
                .background(MaterialTheme.colorScheme.background, RectangleShape),
        ) {
            val fcTabs = rememberMapped(tabs, context, ::toFcTab)
            // The index is clamped to the last chip: pager page 3 with 2 chips selects index 1.
            TeamFilterChips(
                fcTabs,
                fcTabs[pagerState.currentPage.coerceAtMost(fcTabs.lastIndex)],
                { viewModel.onTabSelected(it.data.type) },
                MaterialTheme.colorScheme.onSurface,
            )
            Box {
                // The pager shares the collapsing header's nested scroll connection and receives
                // UI and login state collected here.
                CompetitionPager(
                    pagerState,
                    collapsingState::nestedScrollConnection,
                    viewModel::onTabSelected,
                    tabs,
                    viewModel::onMatchNotificationSelected,
                    viewModel.getUiState().collectAsState(),
                    ad,
                    imageUrl,
                    name,
                    uuid,
                    colors,
                    sessionManager.loggedIn.collectAsState(initial = null),
                    viewModel::onMatchListTabClick,
                )
                // Drawn after the pager in the Box, so it sits on top of it at the top center.
                LinearLoadingIndicator(Modifier.align(Alignment.TopCenter), Color.Blue)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the page reinitializes the view model.
        viewModel.initialize()
    }

    override fun onStop() {
        super.onStop()
        // Paired with initialize in onStart, so the view model is told each time the fragment
        // stops.
        viewModel.onStop()
    }
}
