/*
 * Hosts the app's single activity. It forces a German base locale and builds a Compose shell that
 * supplies screen size, edition-localized resources, the theme and navigation-bar insets. Inside
 * that shell it embeds a fragment NavHost whose graph is built in code. Once the graph is set, its
 * controller is stored in navController and passed to the deep-link navigator, the bottom-nav
 * click handler and the web-view model, and startupController is told that navigation is ready.
 * PopupManager's popups are shared through currentPopup: StartupDialogs renders the current one,
 * and a deep link from an intent waits until startup completes and no popup is current. Lifecycle
 * callbacks forward to session, popup and consent collaborators.
 */
package com.nornera.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.Insets
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.nornera.mobile.android.R
import com.nornera.mobile.android.databinding.ActivityMainBinding
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.ArchivePageDestination
import unnamed.ArchivePageFragment
import unnamed.ArticleDetailsPagerDestination
import unnamed.ArticleDetailsPagerFragment
import unnamed.AuthenticationLandingDestination
import unnamed.AuthenticationLandingFragment
import unnamed.BettingDestination
import unnamed.AppColorTheme
import unnamed.BottomNavClickHandler
import unnamed.BettingFragment
import unnamed.BettingGraph
import unnamed.CommentingDestination
import unnamed.CommentingFragment
import unnamed.CompetitionsDestination
import unnamed.CompetitionsFragment
import unnamed.CompetitionsGraph
import unnamed.ConsentManager
import unnamed.ConsentRepository
import unnamed.ContactInfoDestination
import unnamed.ContactInfoFragment
import unnamed.ContactUsDestination
import unnamed.ContactUsFragment
import unnamed.DeepLink
import unnamed.DeepLinkTracker
import unnamed.DeeplinkNavigator
import unnamed.DeveloperOptionsDestination
import unnamed.DeveloperOptionsFragment
import unnamed.DialogLauncher
import unnamed.DialogTrigger
import unnamed.EditionDestination
import unnamed.EditionFragment
import unnamed.EditionProvider
import unnamed.EmailRegistrationDestination
import unnamed.EmailRegistrationFragment
import unnamed.FcPlayerDestination
import unnamed.FcPlayerFragment
import unnamed.FeatureFlags
import unnamed.FollowingDestination
import unnamed.FollowingFragment
import unnamed.FontScaleTracker
import unnamed.ForceUpdateDialog
import unnamed.ImpressumDestination
import unnamed.ImpressumFragment
import unnamed.LatestDestination
import unnamed.LatestFragment
import unnamed.LatestGraph
import unnamed.LaunchedOnce
import unnamed.LegalDestination
import unnamed.LegalFragment
import unnamed.LinkResolver
import unnamed.LocalAppResources
import unnamed.LocalScreenSize
import unnamed.LocalSystemBarInsets
import unnamed.LocalThemeProvider
import unnamed.MainViewModel
import unnamed.MatchesDestination
import unnamed.MatchesFragment
import unnamed.MatchesGraph
import unnamed.MatchesNotificationsDestination
import unnamed.MatchesNotificationsFragment
import unnamed.MoreDestination
import unnamed.MoreFragment
import unnamed.MyFeedDestination
import unnamed.MyFeedFragment
import unnamed.MyFeedGraph
import unnamed.MyFeedSettingsDestination
import unnamed.MyFeedSettingsFragment
import unnamed.NavigationHost
import unnamed.Navigator
import unnamed.NewCompetitionDestination
import unnamed.NewCompetitionFragment
import unnamed.NewMatchDestination
import unnamed.NewMatchFragment
import unnamed.NewPlayerDestination
import unnamed.NewPlayerFragment
import unnamed.NewTeamDestination
import unnamed.NewTeamFragment
import unnamed.NotificationsDestination
import unnamed.NotificationsFragment
import unnamed.OnboardingPopup
import unnamed.OptionalCompetitionDestination
import unnamed.OptionalDestination
import unnamed.OptionalFragment
import unnamed.OptionalGraph
import unnamed.PopupCoordinator
import unnamed.PopupManager
import unnamed.PopupState
import unnamed.PreferenceStore
import unnamed.PrivacyPolicyDestination
import unnamed.PrivacyPolicyFragment
import unnamed.ProfileDestination
import unnamed.ProfileFragment
import unnamed.PromotionPopup
import unnamed.RatingPrompt
import unnamed.ResetPasswordDestination
import unnamed.ResetPasswordFragment
import unnamed.Route
import unnamed.RuntimeFlags
import unnamed.SearchDestination
import unnamed.SearchFragment
import unnamed.SearchTopDestination
import unnamed.SearchTopFragment
import unnamed.SessionTracker
import unnamed.SettingsDestination
import unnamed.SettingsFragment
import unnamed.SnackbarState
import unnamed.SplashDelay
import unnamed.SplashPolicy
import unnamed.StartupController
import unnamed.SystemBarInsets
import unnamed.TcpNotificationsDestination
import unnamed.TcpNotificationsFragment
import unnamed.TermsAndConditionsDestination
import unnamed.TermsAndConditionsFragment
import unnamed.ThemeProvider
import unnamed.ThemeSettings
import unnamed.TopLevelDestination
import unnamed.TrendingDestination
import unnamed.TrendingFragment
import unnamed.TrendingGraph
import unnamed.TrendingStateController
import unnamed.TrendingStateCoordinator
import unnamed.language
import unnamed.navDestinationFor
import unnamed.rememberScreenSize
import unnamed.WebViewViewModel

/**
 * Acts as the NavigationHost, and resolves its collaborators from Koin through KoinComponent. The
 * `by inject()` delegates are lazy, so each dependency is created on first access. The
 * currentPopup initializer reads popupFlow, consentRepository and startupController while the
 * object is being constructed, so those three resolve before attachBaseContext and onCreate run.
 */
class MainActivity : AppCompatActivity(), NavigationHost, KoinComponent {
    /**
     * Internal so that code in this package can wait on startup readiness and observe the
     * lifecycle through the same instance the activity uses.
     */
    internal val startupController: StartupController by inject()

    private val linkResolver: LinkResolver by inject()

    private val featureFlags: FeatureFlags by inject()

    private val sessionTracker: SessionTracker by inject()

    private val deeplinkNavigator: DeeplinkNavigator by inject()

    private val webViewViewModel: WebViewViewModel by inject()

    private val deepLinkTracker: DeepLinkTracker by inject()

    private val popupCoordinator: PopupCoordinator by inject()

    private val themeSettings: ThemeSettings by inject()

    private val trendingStateController: TrendingStateController by inject()

    private val editionProvider: EditionProvider by inject()

    private val preferences: AppPreferences by inject()

    private val popupFlow: PopupManager by inject()

    private val navigator: Navigator by inject()

    private val themeProvider: ThemeProvider by inject()

    private val preferenceStore: PreferenceStore by inject()

    /**
     * Resolved through Koin's viewModel() delegate, so it is scoped to this activity and survives
     * configuration changes, unlike the injected fields.
     */
    private val viewModel: MainViewModel by viewModel()

    private val splashPolicy: SplashPolicy by inject()

    private val splashDelay: SplashDelay by inject()

    private val popupState: PopupState by inject()

    private val analytics: Analytics by inject()

    private val consentRepository: ConsentRepository by inject()

    private val consent: ConsentManager by inject()

    private val fontScaleTracker: FontScaleTracker by inject()

    private val bottomNavClickHandler: BottomNavClickHandler by inject()

    /**
     * Set to true in onSaveInstanceState and reset to false in onResume. Between those two calls
     * the activity's state has already been saved.
     */
    var wasSavedInstanceStatePreviouslyCalled: Boolean = false

    // Replays the latest popup to late collectors once startup is ready
    internal val currentPopup = popupFlow.popups(consentRepository.consentGiven()::value)
        .onStart { startupController.awaitReady() }
        .shareIn(lifecycleScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Runs before onCreate, so every resource the activity's own context resolves uses German,
     * whatever the device language. Edition-specific strings come from the separate
     * localizedResources flow built in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        val config: Configuration = newBase.resources.configuration
        // This locale also becomes the process-wide default through LocaleList.setDefault. After
        // that, Locale.getDefault() returns it anywhere in the process, not only in this activity.
        val forcedLocale = Locale("de")
        val localeList = LocaleList(forcedLocale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)

        // The framework attaches the derived context returned here; newBase itself is not what
        // gets attached.
        val context = newBase.createConfigurationContext(config)

        super.attachBaseContext(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the update flow handled by the popup coordinator
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                popupCoordinator.onUpdateAccepted()
            } else {
                popupCoordinator.onUpdateCancelled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the view model is initialized before fragments are
        // restored.
        viewModel.initialize()
        lifecycleScope.launch {
            startupController.observeLifecycle(this@MainActivity)
        }
        themeSettings.applyNightMode()

        if (!featureFlags.skipSplashScreen()) {
            // installSplashScreen must run before super.onCreate. The splash stays up for as long
            // as shouldSplashBeShown returns true. When the flag skips it, no splash is installed
            // at all.
            installSplashScreen().setKeepOnScreenCondition(startupController::shouldSplashBeShown)
        }

        // Set before super.onCreate, so restored fragments already see the flag enabled.
        RuntimeFlags.isEnabled = true

        super.onCreate(savedInstanceState)

        // Content draws behind the system bars. The bottom inset is supplied to the composition
        // through LocalSystemBarInsets instead of window padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Only a fresh creation handles the launch intent. A recreation with saved state skips it,
        // so the same deep link is not navigated twice. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            onNewIntent(intent)
        }

        // Resources localized for the selected edition
        val localizedResources = editionProvider.editionState().map { state ->
            val edition = state.edition
            // A copy is made so that the activity's own configuration, forced to German, is not
            // changed.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(
                Locale.forLanguageTag(
                    when (edition.ordinal) {
                        // Four edition ordinals get fixed language tags. For example, an edition
                        // whose ordinal is 17 yields Locale "ja". Any other edition uses its
                        // language property. Because the mapping depends on declaration order,
                        // reordering the edition enum changes which edition gets which tag.
                        5 -> "pt"
                        17 -> "ja"
                        29 -> "ko"
                        38 -> "vi"
                        else -> edition.language
                    }
                )
            )
            // Each emitted edition state becomes a separate Resources object for that locale. The
            // activity's own resources stay German.
            createConfigurationContext(configuration).resources
        }

        setContent { KoinAndroidContext {
            // Remembered so that the same state instance survives recompositions; it is bound to
            // this activity once.
            val snackbarState = remember { SnackbarState() }

            LaunchedOnce { snackbarState.bind(this@MainActivity) }

            // Every composable under this provider reads these four values. Until the edition flow
            // first emits, LocalAppResources holds the activity's German resources from
            // collectAsState's initial value.
            CompositionLocalProvider(
                LocalScreenSize provides rememberScreenSize(),
                LocalAppResources provides localizedResources.collectAsState(
                    initial = LocalContext.current.resources,
                ).value,
                LocalThemeProvider provides themeProvider,
                LocalSystemBarInsets provides SystemBarInsets(
                    Insets.of(0, 0, 0, WindowInsets.navigationBars.getBottom(LocalDensity.current)),
                ),
            ) {
                // ThemedContent receives the scaffold state, this activity and the navController
                // state. The lambda it returns is invoked immediately inside the theme.
                AppColorTheme { ThemedContent(rememberScaffoldState(), this@MainActivity, navController)() }
            }

            // Reported from within the composition rather than at the end of onCreate.
            LaunchedOnce { reportFullyDrawn() }
        } }

        // The scale is sent as text, for example 1.15f becomes "1.15". It is sent once per
        // onCreate, so each new activity instance reports it again.
        fontScaleTracker.trackFontScale(resources.configuration.fontScale.toString())
    }

    // The primary tab's destination, read once per activity: a theme change's re-inflation sets the same graph
    // again, which keeps the shown destination (a graph with another start would reset the back stack).
    private val startDestination by lazy { navDestinationFor(viewModel.startTab()).id }

    // The nav host's controller once its graph is set (NavHostContent and the bottom tab bar read it).
    private val navController = mutableStateOf<NavController?>(null)

    /**
     * Mirrors the saved-state flag. A fragment transaction committed while this is true would make
     * FragmentManager throw IllegalStateException.
     */
    internal val isStopped: Boolean get() = wasSavedInstanceStatePreviouslyCalled

    // On the main dispatcher (as lifecycleScope): the composition's dispatcher has no delay of its
    // own, so the splash delay would run on a background timer and resume into a later frame.
    internal suspend fun startupEffect(navController: State<NavController?>) = withContext(Dispatchers.Main.immediate) {
        // Sequential: the 2-second delay starts only after runStartup returns.
        MainActivityLaunchEffect(this@MainActivity)
        // startupEffect returns only after this call does, because withContext waits for the block
        // to finish.
        splashDelay.showAfterDelay(this@MainActivity, 2.seconds)
    }

    /**
     * Lays out the embedded nav host inside the scaffold's padding. The controller parameter is
     * not read here; the ready callback writes to the activity's navController field instead.
     */
    @Composable
    internal fun navHost(backgroundColor: Color, controller: State<NavController?>, padding: PaddingValues) =
        Box(Modifier.padding(padding)) {
            // When the theme value changes, the key changes. The AndroidView is then disposed and
            // rebuilt, which re-inflates the layout and sets the graph again. startDestination
            // keeps the start the same across rebuilds.
            key(themeSettings.theme.collectAsState().value) {
                MainActivityViewBinding(backgroundColor) {
                    // The field is set first, so anything observing navController sees the new
                    // controller before the three attach calls run.
                    navController.value = it
                    // These three collaborators are re-attached on every rebuild. After a theme
                    // change they hold the new controller instead of the disposed one.
                    deeplinkNavigator.attach(it)
                    bottomNavClickHandler.attach(it)
                    webViewViewModel.attach(it)
                }
            }
        }

    @Composable
    internal fun startupDialogs(currentPopup: State<PopupManager.Popup?>) {
        // Checked on each composition. While the coordinator is inactive no popup is rendered,
        // even though currentPopup keeps emitting.
        if (koinInject<TrendingStateCoordinator>().isActive()) StartupDialogs(currentPopup)
    }

    /**
     * Inflates the layout that holds the nav host fragment, builds the whole navigation graph, and
     * reports the controller through onNavControllerReady.
     */
    @Composable
    fun MainActivityViewBinding(
        backgroundColor: Color,
        onNavControllerReady: (NavController) -> Unit,
    ) {
        // The factory runs once per AndroidView instance. Within this screen that means once for
        // each theme key.
        AndroidView(
            factory = { context ->
                ActivityMainBinding.inflate(LayoutInflater.from(context), null, false).also { binding ->
                    binding.root.setBackgroundColor(backgroundColor.toArgb())
                    // Inside this coroutine the order is fixed: set the graph, publish the
                    // controller, notify startup, then record the destination label. Collaborators
                    // are therefore attached before startupController learns that navigation is
                    // ready.
                    lifecycleScope.launch {
                        val navHostFragment =
                            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        val navController = navHostFragment.navController
                        // Each top-level tab gets its own nested graph, with the tab fragment as
                        // that graph's start. All other screens are root-level destinations, so
                        // any tab can navigate to them. Labels set here are what
                        // trackCurrentDestination later passes to the navigator.
                        navController.graph = navController.createGraph(R.id.main_nav_graph, startDestination) {
                            navigation(TrendingGraph.id, TrendingDestination.id) {
                                fragment<TrendingFragment>(TrendingDestination.id) {
                                    // Two tab labels come from TopLevelDestination enum names. The
                                    // other tabs use string literals.
                                    label = TopLevelDestination.Trending.name
                                }
                            }
                            navigation(MyFeedGraph.id, MyFeedDestination.id) {
                                fragment<MyFeedFragment>(MyFeedDestination.id) { label = "MyFeed" }
                            }
                            navigation(MatchesGraph.id, MatchesDestination.id) {
                                fragment<MatchesFragment>(MatchesDestination.id) { label = "Matches" }
                            }
                            navigation(LatestGraph.id, LatestDestination.id) {
                                fragment<LatestFragment>(LatestDestination.id) { label = "Latest" }
                            }
                            navigation(CompetitionsGraph.id, CompetitionsDestination.id) {
                                fragment<CompetitionsFragment>(CompetitionsDestination.id) { label = "Competitions" }
                            }
                            navigation(OptionalGraph.id, OptionalDestination.id) {
                                fragment<OptionalFragment>(OptionalDestination.id) { label = "Optional" }
                            }
                            // The configured optional tab picks its graph's start: a web tab keeps the web page.
                            if (viewModel.tabs.header.value !is Route.OptionalRoute.WebView) navigation(OptionalGraph.id, OptionalCompetitionDestination.id) {
                                // A graph is declared again with OptionalGraph.id. NavGraph keeps
                                // one node per id, so this graph replaces the one declared just
                                // above, and its start becomes OptionalCompetitionDestination.
                                // NewCompetitionFragment therefore backs both this destination and
                                // NewCompetitionDestination.
                                fragment<NewCompetitionFragment>(OptionalCompetitionDestination.id) {
                                    label = "newCompetition"
                                }
                            }
                            navigation(BettingGraph.id, BettingDestination.id) {
                                fragment<BettingFragment>(BettingDestination.id) {
                                    label = TopLevelDestination.Betting.name
                                }
                            }
                            // From here on, destinations sit directly under the root graph,
                            // outside every tab graph.
                            fragment<ArticleDetailsPagerFragment>(ArticleDetailsPagerDestination.id) {
                                label = "articleDetailsPager"
                            }
                            fragment<ArchivePageFragment>(ArchivePageDestination.id) { label = "archivePage" }
                            fragment<FcPlayerFragment>(FcPlayerDestination.id) { label = "fcPlayer" }
                            fragment<CommentingFragment>(CommentingDestination.id) { label = "commenting" }
                            fragment<MyFeedSettingsFragment>(MyFeedSettingsDestination.id) { label = "myFeedSettings" }
                            fragment<AuthenticationLandingFragment>(AuthenticationLandingDestination.id) {
                                label = "authenticationLanding"
                            }
                            fragment<EmailRegistrationFragment>(EmailRegistrationDestination.id) {
                                label = "emailRegistration"
                            }
                            fragment<ResetPasswordFragment>(ResetPasswordDestination.id) { label = "resetPassword" }
                            fragment<NewMatchFragment>(NewMatchDestination.id) { label = "newMatch" }
                            fragment<NewTeamFragment>(NewTeamDestination.id) { label = "newTeam" }
                            fragment<NewCompetitionFragment>(NewCompetitionDestination.id) { label = "newCompetition" }
                            fragment<NewPlayerFragment>(NewPlayerDestination.id) { label = "newPlayer" }
                            fragment<MoreFragment>(MoreDestination.id) { label = "more" }
                            fragment<ProfileFragment>(ProfileDestination.id) { label = "profile" }
                            fragment<FollowingFragment>(FollowingDestination.id) { label = "following" }
                            fragment<NotificationsFragment>(NotificationsDestination.id) { label = "notifications" }
                            fragment<MatchesNotificationsFragment>(MatchesNotificationsDestination.id) {
                                label = "matchesNotifications"
                            }
                            fragment<TcpNotificationsFragment>(TcpNotificationsDestination.id) {
                                label = "tcpNotifications"
                            }
                            fragment<SettingsFragment>(SettingsDestination.id) { label = "settings" }
                            fragment<EditionFragment>(EditionDestination.id) { label = "edition" }
                            fragment<ContactUsFragment>(ContactUsDestination.id) { label = "contactUs" }
                            fragment<LegalFragment>(LegalDestination.id) { label = "legal" }
                            fragment<ContactInfoFragment>(ContactInfoDestination.id) { label = "contactInfo" }
                            fragment<DeveloperOptionsFragment>(DeveloperOptionsDestination.id) {
                                label = "developerOptions"
                            }
                            fragment<SearchFragment>(SearchDestination.id) { label = "search" }
                            fragment<SearchTopFragment>(SearchTopDestination.id) { label = "searchTop" }
                            fragment<TermsAndConditionsFragment>(TermsAndConditionsDestination.id) {
                                label = "termsAndConditions"
                            }
                            fragment<PrivacyPolicyFragment>(PrivacyPolicyDestination.id) { label = "privacyPolicy" }
                            fragment<ImpressumFragment>(ImpressumDestination.id) { label = "impressum" }
                        }
                        onNavControllerReady(navController)
                        // startupController is notified only after the graph and controller are in
                        // place.
                        startupController.onNavigationReady()
                        trackCurrentDestination()
                    }
                }.root
            },
            modifier = Modifier.background(backgroundColor),
        )
    }

    /**
     * Exactly one branch renders, based on the current popup. Null and None both render nothing,
     * but only null releases pending deep links in onNewIntent.
     */
    @Composable
    fun StartupDialogs(popup: State<PopupManager.Popup?>) {
        when (popup.value) {
            null -> Unit
            PopupManager.Popup.ForceUpdate -> ForceUpdateDialog(popupCoordinator)
            PopupManager.Popup.AppStartDialog -> {
                val dialogLauncher = koinInject<DialogLauncher>()
                // LaunchedEffect(Unit) runs when this branch enters the composition. If the popup
                // changes away and later returns, the dialog is shown again.
                LaunchedEffect(Unit) {
                    dialogLauncher.show(DialogTrigger.APP_START_UP)
                }
            }
            PopupManager.Popup.Onboarding -> OnboardingPopup()
            PopupManager.Popup.Promotion -> PromotionPopup()
            PopupManager.Popup.RatingPrompt -> {
                val ratingPrompt = koinInject<RatingPrompt>()
                LaunchedEffect(Unit) {
                    ratingPrompt.requestIfDue()
                }
            }
            // Opening the start destination is itself modelled as a popup, so it takes its turn in
            // the same popup sequence.
            PopupManager.Popup.StartDestination -> LaunchedEffect(Unit) {
                viewModel.openStartDestination()
            }
            PopupManager.Popup.None -> Unit
        }
    }

    private fun trackCurrentDestination() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The label set in the graph builder, such as "MyFeed" or "search". With an empty back
        // stack or a null label, Kotlin's toString on null sends the text "null".
        val label = navHostFragment.navController.currentBackStackEntry?.destination?.label
        navigator.setCurrentDestination(label.toString())
    }

    override fun onStart() {
        super.onStart()

        // Paired with sessionTracker.stop in onStop. Each visible period of the activity starts
        // and stops the tracker once.
        sessionTracker.start()
    }

    override fun onResume() {
        // Cleared on resume, so isStopped is true only between onSaveInstanceState and the next
        // resume.
        wasSavedInstanceStatePreviouslyCalled = false

        // Analytics collection is switched off for the duration of super.onResume and switched
        // back on right after it. It ends enabled after every resume.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false)
        super.onResume()
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        // The popup coordinator, popup state and consent manager are resumed after super.onResume.
        // popupState.pause in onPause mirrors popupState.resume.
        popupCoordinator.onResume()

        popupState.resume()
        consent.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs only on a return from the stopped state, not on first launch. The policy decides
        // from the current consent flag and status whether startup should track a resume.
        if (splashPolicy.shouldRefresh(consentRepository.consentGiven().value, consentRepository.consentStatus())) {
            lifecycleScope.launch {
                startupController.trackAppResume()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Set before super saves state, so the flag is already true while the fragments save
        // theirs.
        wasSavedInstanceStatePreviouslyCalled = true
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()

        // Paired with popupState.resume in onResume.
        popupState.pause()
    }

    // The pause time the next start's session tracker measures.
    override fun onStop() {
        super.onStop()
        // Stopped after super.onStop, matching the start in onStart.
        sessionTracker.stop()
    }

    /**
     * Also called from onCreate with the launch intent on a fresh start. Both early returns and a
     * successful resolve pass through the finally block.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        var deepLink: DeepLink? = null
        try {
            val uri = intent?.data ?: return

            // A URI that the resolver does not recognize returns null and ends handling. No
            // navigation is launched, and the tracker records false.
            deepLink = linkResolver.resolve(uri.toString())
                ?: return

            // Launched in lifecycleScope, so navigation is dropped if the activity is destroyed
            // before startup completes or before a popup clears.
            lifecycleScope.launch {
                startupController.awaitStartupCompleted()
                // Wait until no popup is shown before navigating
                currentPopup.first { it == null }
                deeplinkNavigator.navigate(deepLink)
            }
        } finally {
            // Records whether a link was resolved, before navigation actually happens. For
            // example, an intent with no data records false, and a resolved link records true even
            // if its navigation is later cancelled.
            deepLinkTracker.track(deepLink != null)
        }
    }

    override fun onDestroy() {
        // Both collaborators are notified before super.onDestroy, while the activity is still
        // fully alive.
        popupCoordinator.onDestroy()

        consent.onDestroy()

        super.onDestroy()
    }
}
