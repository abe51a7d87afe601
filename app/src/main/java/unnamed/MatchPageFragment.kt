/*
 * Renders a match page in Compose: an interstitial ad, a modal bottom sheet with notification
 * settings, and a collapsing header above a tabbed pager. MatchPageViewModel is built from the
 * fragment arguments and is the single source of state. Composables collect its flows, and user
 * actions go back through its callbacks. One bottomSheetState is shared: a header callback toggles
 * it, and BackHandler hides it while it is visible. Lifecycle start and stop are forwarded to the
 * view model, and the loaded header is written into the saved-state bundle.
 */
package unnamed

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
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
import unnamed.DrawableIcon as FcIcon
import unnamed.NotificationLevelSection as NotificationsDrawer
import unnamed.SyncPagerWithIndex as PagerScrollEffect
import unnamed.areAllEnabled as hasAllNotificationsEnabled
import unnamed.toNotificationItems as toNotificationOptions
import androidx.compose.material.ModalBottomSheetLayout

/**
 * The opt-in is needed because ModalBottomSheetLayout and its state come from Material's
 * experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
class MatchPageFragment : BaseComposeFragment() {

    private val linkHandler: LinkHandler by inject()
    private val navigator: MatchListNavigator by inject()
    private val teamSelector: ScreenNavigator by inject()
    private val commentSubmitter: CommentSubmitter by inject()
    private val dispatchers: CoroutineDispatchers by inject()
    /**
     * Used only as the onShown callback for the interstitial, through logMatchPageInterstitial.
     */
    private val interstitialLogger: SettingsHolder by inject()

    /**
     * Koin passes the fragment's arguments bundle to the view model as its parameter, so both read
     * the same arguments.
     */
    private val viewModel: MatchPageViewModel by viewModel(parameters = { parametersOf(arguments) })


    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        val interstitialAd = rememberInterstitialAd(viewModel.interstitialState)
        NavigationEffect(commentSubmitter.tracker)
        // Plain remember, not rememberSaveable, so the flag goes back to false whenever this
        // composition is recreated.
        val interstitialDismissed = remember { mutableStateOf(false) }
        val headerState = viewModel.headerState.collectAsState()
        // Copies the collected header state with the local dismissal flag set, so readers of
        // matchState get both from one value.
        val matchState = rememberDerivedStateOf {
            headerState.value.copy(isInterstitialDismissed = interstitialDismissed.value)
        }

        // The targeting data is built once, from the header known at the first composition.
        val bannerData = remember {
            // Throws if the fragment was created without a matchUuid string argument; the string
            // is wrapped in MatchUuid and immediately unwrapped through value.
            val matchUuid = arguments?.getString("matchUuid")!!
            val matchUuidVal = MatchUuid(matchUuid)
            val competition = matchState.value.header

            // Missing uuids become empty strings. The name pair uses string templates, so a header
            // without teams produces the literal text "null - null".
            AdTargeting.MatchPage(
                matchUuidVal.value,
                "${competition?.homeTeam?.name} - ${competition?.awayTeam?.name}",
                competition?.competition?.uuid?.value ?: "",
                competition?.homeTeam?.uuid?.value ?: "",
                competition?.awayTeam?.uuid?.value ?: "",
            )
        }

        interstitialAd.Show(
            activity = activity,
            targeting = bannerData,
            onShown = interstitialLogger::logMatchPageInterstitial,
            onDismissed = { interstitialDismissed.value = true },
        )

        val coroutineScope = rememberCoroutineScope()
        // Because skipHalfExpanded is false, a tall sheet can also rest half-expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = false,
        )

        // Back is intercepted only while the sheet is visible; otherwise back presses go to the
        // normal fragment handling.
        BackHandler(enabled = bottomSheetState.isVisible) {
            coroutineScope.launch { bottomSheetState.hide() }
        }

        ModalBottomSheetLayout(
            sheetState = bottomSheetState,
            sheetContent = {
                val notificationItem = viewModel.notificationItem.collectAsState(null).value
                if (notificationItem != null) {
                    // The sheet stays empty until notificationItem emits a non-null item. The
                    // options are mapped together with an all-enabled flag computed from the same
                    // item.
                    NotificationsDrawer(
                        stringResource(R.string.component_notifications_drawer_matchNotifications),
                        toNotificationOptions(notificationItem.options, hasAllNotificationsEnabled(notificationItem)),
                        viewModel::onNotificationClick,
                        viewModel::onNotificationsDismiss,
                    )
                }
            },
            content = {
                val collapsingState = rememberCollapsingHeaderState()
                CollapsingHeaderLayout(
                    false,
                    { MatchBody(collapsingState, coroutineScope, bottomSheetState) },
                ) {
                    // Null content means there is nothing to page yet, so only a back button is
                    // drawn in the body slot.
                    val content = matchState.value.content
                    if (content == null) {
                        NavigationIcon()
                    } else {
                        PageContent(
                            collapsingState,
                            content.tabs,
                            content.bettingBanner,
                            content.title,
                            content.pageType,
                            content.comments,
                            content.matchUuid,
                        )
                    }
                }
            },
        )
    }

    /**
     * Draws a 48×64 dp tab pinned to the bottom end of the caller's Box and raised 16 dp above the
     * bottom navigation height. Only its start-side corners are rounded, with a 4 dp radius. The
     * BoxScope is passed in because align exists only in that scope. Nothing is drawn when the
     * page has no comments item.
     */
    @Composable
    fun CommentsBar(
        controller: BoxScope,
        comments: PageItem.Comments?,
        uuid: MatchUuid
    ) {
        if (comments == null) return
        FloatingContainer {
            Box(
                modifier = with(controller) { Modifier.align(Alignment.BottomEnd) }
                    .padding(bottom = Dimens.bottomNavigationHeight + 16.dp)
                    .clip(RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp))
                    .size(48.dp, 64.dp)
                    .background(AppTheme.colors.secondaryBackground)
                    .clickable { commentSubmitter.openComments(comments, uuid) },
                contentAlignment = Alignment.Center,
            ) {
                FcIcon(
                    R.drawable.ic_comments,
                    IconSize.Fixed(24.dp, 24.dp),
                    AppTheme.colors.iconPrimary,
                    contentDescription = getString(R.string.page_match_tabs_comments),
                )
            }
        }
    }

    @Composable
    fun NavigationIcon() {
        BackButton(onClick = { navigator.navigateBack() })
    }

    @Composable
    fun MatchBody(
        pageState: CollapsingHeaderState,
        scope: CoroutineScope,
        sheet: ModalBottomSheetState
    ) {
        // Draws nothing until the view model holds a header.
        val header = viewModel.headerState.collectAsState().value.header ?: return
        val isFollowing = viewModel.isFollowing.collectAsState(null)
        val showFollowButton = viewModel.showFollowButton.collectAsState()
        val notificationItem = viewModel.notificationItem
        // The mapped flow is remembered, keyed on the source flow, so no new map is created on
        // each recomposition. The value is null before the first emission, false for a null item
        // and true when allCount > 0. For example, allCount 0 gives false.
        val hasNotifications = remember(notificationItem) {
            viewModel.notificationItem.map { item -> if (item == null) false else item.allCount > 0 }
        }.collectAsState(null)
        val density = LocalDensity.current

        MatchHeaderContent(
            header,
            isFollowing.value,
            showFollowButton.value,
            hasNotifications.value,
            navigator::navigateBack,
            viewModel::onFollowClick,
            {
                // Toggles by current value: from Hidden it shows; from Expanded or HalfExpanded it
                // hides. It runs in a coroutine because show and hide suspend while animating.
                scope.launch {
                    if (sheet.currentValue == ModalBottomSheetValue.Hidden) sheet.show() else sheet.hide()
                }
            },
            { linkHandler.share(header) },
            ::onTeamClick,
            pageState.collapseProgress,
            Modifier.onGloballyPositioned { coordinates -> pageState.onHeaderPositioned(coordinates, density) },
        )
    }

    @Composable
    fun PageContent(
        scroll: CollapsingHeaderState,
        tabs: ImmutableList<MatchPageTab>,
        theme: BettingBannerData?,
        title: String,
        tabType: PageType,
        actions: PageItem.Comments?,
        matchUuid: MatchUuid
    ) {
        // With no tabs the pager would have zero pages, so nothing below is drawn.
        if (tabs.isEmpty()) return
        val context = LocalContext.current
        val pagerState = rememberPagerState { tabs.size }
        val pagerContent = viewModel.pagerContentState.collectAsState(null)
        PagerScrollEffect(viewModel.scrollToTabEvents, pagerState)
        // Lets the long-lived effect below read the latest tab list without restarting when tabs
        // change.
        val currentTabs = rememberUpdatedState(tabs)

        // Sends page changes to the view model as tab types. Pages past the list end give null and
        // are skipped, and repeats are collapsed. The first value, the initial page, is dropped.
        // For example, pages 0, 1, 1, 2 call changeTab for the types of pages 1 and 2 only.
        LaunchedEffect(pagerState) {
            snapshotFlow { currentTabs.value.getOrNull(pagerState.currentPage)?.type }
                .filterNotNull()
                .distinctUntilChanged()
                .drop(1)
                .collect(viewModel::changeTab)
        }

        Column(
            modifier = userTouchModifier((scroll::isUserTouchingScreen)::set)
                .background(AppTheme.colors.background)
        ) {
            val fcTabs = rememberTransformed(tabs, context, ::toFcTab)
            // Is null when the current page is beyond the converted tabs; then neither the tab row
            // nor the pager is drawn.
            val selectedTab = fcTabs.getOrNull(pagerState.currentPage)
            if (selectedTab != null) {
                FcTabRow(
                    fcTabs,
                    selectedTab,
                    { index, _ -> viewModel.onTabClick(index) },
                    AppTheme.colors.tabBackground,
                    enabledState = viewModel.tabsEnabled.collectAsState(),
                )

                if (theme != null) {
                    // A resolution failure is swallowed and leaves analytics null. The banner
                    // still shows, the safe-call skips logging, and onBannerClick receives null.
                    val analytics = try {
                        resolveInstance(AnalyticsLogger::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    LaunchedOnce {
                        analytics?.log(
                            AnalyticsLogger.NotificationLevel.BetterCollective,
                            AnalyticsLogger.ContentAction.MatchPage
                        )
                    }
                    RemoteImage(
                        url = if (isSystemInDarkTheme()) theme.darkImageUrl else theme.lightImageUrl,
                        modifier = Modifier.height(theme.height).fillMaxWidth(1f),
                        fillWidth = true,
                        contentDescription = theme.contentDescription,
                        onStateChange = { },
                        onClick = { tabType.onBannerClick(analytics) },
                    )
                }

                Box {
                    MatchPager(
                        pagerState,
                        title,
                        AppTheme.colors.background,
                        viewModel::onVote,
                        viewModel.predictionState.collectAsState(),
                        viewModel::changeTab,
                        tabType,
                        scroll::nestedScrollConnection,
                        tabs,
                        pagerContent,
                    )
                    // Placed after the pager in the same Box, so it draws on top of the pager;
                    // this BoxScope lets it align to the bottom end.
                    CommentsBar(this, actions, matchUuid)
                    // The divider is drawn last, over the top edge of the pager.
                    FcDivider(Modifier.align(Alignment.TopCenter), Palette.divider)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, and returns without adding anything when no header is loaded yet.
        val header = viewModel.headerState.value.header ?: return
        outState.putParcelable("matchHeader", header)
    }

    override fun onStart() {
        super.onStart()
        // The view model is started only after the base fragment's own onStart.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Navigation is passed the team with false as its second argument.
     */
    private fun onTeamClick(team: SportsDataTeam) {
        teamSelector.navigateToTeam(team, false)
    }
}
