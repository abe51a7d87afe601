package unnamed

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.nornera.mobile.android.feature.more.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

/** An entry of the More and Settings menus: its label and icon. Ordinals matter (MoreItemClickHandler). */
enum class MatchModel(@StringRes val label: Int, @DrawableRes val icon: Int?) {
    Following(R.string.page_menu_following, R.drawable.ic_star),
    Settings(R.string.page_menu_settings, null),
    Notifications(R.string.page_menu_notifications, null),
    DarkLightMode(R.string.page_menu_darkLightMode, null),
    PrimaryTab(R.string.page_menu_primaryTab, null),
    Edition(R.string.page_menu_edition, R.drawable.ic_globe),
    ContactUs(R.string.page_menu_contactUs, null),
    Legal(R.string.page_menu_legal, null),
    ContactInfo(R.string.page_menu_contactInfo, null),
    DeveloperOptions(R.string.page_menu_developerOptions, null),
}

/** A menu row for [match]. */
data class MatchItem(val match: MatchModel)

/** Enter/exit animations and flags of a navigation; the window edges a full-screen destination draws under (null: the default). */
data class NavigationOptions(val enterAnim: Int, val exitAnim: Int, val flags: Int, val edges: WindowEdges? = null) {
    companion object {
        fun build(enterAnim: Int, exitAnim: Int, flags: Int) = NavigationOptions(enterAnim, exitAnim, flags)

        /** The options the app's navigations use (as MoreItemClickHandler builds them): fade in, fade out. */
        val standard: NavigationOptions get() = build(DefaultTransitions.enter(), DefaultAnimations.exit(), 126)
    }
}

enum class EdgeMode { None }

data class WindowEdges(val start: EdgeMode, val top: EdgeMode, val end: EdgeMode, val bottom: EdgeMode)

/** A navigation to [destinationId] (logged as [name]) with the standard options. */
fun navigationAction(destinationId: Int, name: String, args: NavArguments? = null) =
    NavigationAction(destinationId, name, NavigationOptions.standard, args)

object DefaultTransitions {
    fun enter(): Int = android.R.anim.fade_in
}

object DefaultAnimations {
    fun exit(): Int = android.R.anim.fade_out
}

object FollowingNavigation {
    fun createFollowingTab(showBack: Boolean) = navigationAction(
        FollowingDestination.id, "Following",
        NavArguments().apply { putBoolean("showBack", showBack) },
    )
}

object NavigationViewTypes {
    /** The sign-in landing, on login or on registration; the ad flag shows the skip button. */
    fun loginRoute(showLogin: Boolean, isFromAd: Boolean) = navigationAction(
        AuthenticationLandingDestination.id, "AuthenticationLanding",
        NavArguments().apply {
            putBoolean("shouldStartFromLogin", showLogin)
            putBoolean("shouldShowSkipButton", isFromAd)
        },
    )
}

object Screens {
    object MenuRoute {
        object MenuScreen {
            val screen = AnalyticsScreenName("more")
        }
    }
}

data class AnalyticsScreenName(val name: String)

/** Navigation requests of a screen; the hosting fragment performs them (see [navigateTo]). */
class ScreenNavigator {
    private val _actions = MutableSharedFlow<NavigationAction>(extraBufferCapacity = 8)
    val actions: SharedFlow<NavigationAction> = _actions

    fun navigate(navigationAction: NavigationAction, externalContext: Boolean) {
        _actions.tryEmit(navigationAction)
    }

    private val _backs = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val backs: SharedFlow<Unit> = _backs

    fun navigateBack() {
        _backs.tryEmit(Unit)
    }

    /** Opens [team]'s page. */
    fun navigateToTeam(team: SportsDataTeam, externalContext: Boolean) = navigate(
        NavigationAction(NewTeamDestination.id, "newTeam", NavigationOptions.standard, NavArguments().apply { putString("teamUuid", team.uuid.value) }),
        externalContext,
    )
}

/** Performs [action] on this fragment's nav controller, its arguments as a bundle. */
fun androidx.fragment.app.Fragment.navigateTo(action: NavigationAction) = findNavController().navigateTo(action)

/** Performs [action] on this nav controller, its arguments as a bundle. */
fun androidx.navigation.NavController.navigateTo(action: NavigationAction) {
    val args = action.args?.let { a ->
        Bundle().apply {
            a.booleans.forEach { (k, v) -> putBoolean(k, v) }
            a.strings.forEach { (k, v) -> putString(k, v) }
            a.parcelables.forEach { (k, v) -> putParcelable(k, v) }
            putAll(bundleOf(*a.bundles.toList().toTypedArray()))
        }
    }
    val options = NavOptions.Builder().setEnterAnim(action.options.enterAnim).setExitAnim(action.options.exitAnim).build()
    navigate(action.destinationId, args, options)
}

/** Performs [navigator]'s navigation requests on this fragment's nav controller while composed. */
@Composable
fun androidx.fragment.app.Fragment.NavigationEffect(navigator: ScreenNavigator) {
    LaunchedEffect(navigator) { navigator.actions.collect { navigateTo(it) } }
    LaunchedEffect(navigator) { navigator.backs.collect { findNavController().popBackStack() } }
}

/** The More screen's analytics on the app's tracker. */
class MoreTracker(private val tracker: Tracker) {
    fun trackEvent(name: String, params: Map<String, String>) = tracker.logEvent(name, params)
    fun trackScreenView() = tracker.trackScreen(Screens.MenuRoute.MenuScreen.screen.name, emptyMap())
}

class TabsStateHolder(val tracker: MoreTracker)

class SignUpClickAction(private val receiver: TabsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigator.navigate(NavigationViewTypes.loginRoute(showLogin = false, isFromAd = false), true)
    }
}

object MoreScreenComposables {
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = { Text(stringResource(R.string.page_more_title)) },
            backgroundColor = LocalColorScheme.current.background,
            contentColor = LocalColorScheme.current.primaryText,
        )
    }
}

/** Two full-width buttons, the positive one filled; [elevated] lifts them over the list above. */
@Composable
fun ActionButtons(
    positiveStringValue: String,
    onPositiveActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    negativeStringValue: String,
    onNegativeActionClick: () -> Unit,
    elevated: Boolean = false,
) {
    Surface(modifier.fillMaxWidth(), color = LocalColorScheme.current.background, elevation = if (elevated) 8.dp else 0.dp) {
        Column(Modifier.padding(16.dp)) {
            Button(onClick = onPositiveActionClick, modifier = Modifier.fillMaxWidth()) { Text(positiveStringValue) }
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = onNegativeActionClick, modifier = Modifier.fillMaxWidth()) { Text(negativeStringValue) }
        }
    }
}

/** The More destination: MoreScreen; its navigation requests are performed here. */
class MoreFragment : BaseComposeFragment() {
    private val viewModel: TabsViewModel by viewModel()

    @Composable
    override fun renderContent(fragmentArgs: Bundle?) {
        NavigationEffect(viewModel.navigator)
        AppColorTheme { MoreScreen(viewModel) }
    }
}
