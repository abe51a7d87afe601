package unnamed

import androidx.fragment.app.Fragment

// Destinations of the main graph whose screen exists nowhere in a form that builds:
// the thinnest fragment the registration needs, an empty page.

/** The Trending tab's page is ComposeBridgeFragment (TrendingScreen on the served home page). */
typealias TrendingFragment = ComposeBridgeFragment
/**
 * The Latest tab: the news without a category (MoreNewsClickHandler opens Latest for news
 * without a uuid), the archive page's query and list under no bar; a tapped card opens its article.
 */
class LatestFragment : BaseComposeFragment() {
    @androidx.compose.runtime.Composable
    override fun renderContent(fragmentArgs: android.os.Bundle?) {
        val controller: RefreshController = org.koin.androidx.compose.koinViewModel()
        androidx.compose.runtime.LaunchedEffect(controller) { controller.articleRequests.collect { (card, cards) -> openArticle(card, cards) } }
        AppColorTheme { ArchiveScreen(org.koin.compose.koinInject(), controller, ArchiveScreenType.Bare) }
    }
}
/** The Optional tab's web page is ComposeScreenFragment (ContentFrame's WebViewScreen on the configured tab's link). */
typealias OptionalFragment = ComposeScreenFragment
/** The Betting tab's page is BettingComposeFragment (BettingScreen on the edition's betting disclaimers). */
typealias BettingFragment = BettingComposeFragment
/** The FC player destination is VideoPlayerFragment: the video of its arguments in the app's player. */
typealias FcPlayerFragment = VideoPlayerFragment
/** The sign-in landing destination is AuthScreen. */
typealias AuthenticationLandingFragment = AuthScreen
/** The Profile destination shows UserProfileScreen; back (and a log-out) leaves the destination. */
class ProfileFragment : BaseComposeFragment() {
    @androidx.compose.runtime.Composable
    override fun renderContent(fragmentArgs: android.os.Bundle?) {
        val viewModel: UserProfileViewModel = org.koin.androidx.compose.koinViewModel()
        // Pops the Profile entry itself: the screen's own BackHandler calls this on system back, and a
        // signed-out screen calls it once (a LaunchedEffect), so it leaves the page once.
        viewModel.navigator.onBack = { androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(ProfileDestination.id, true) }
        UserProfileScreen(viewModel)
    }
}
/** The Contact us destination shows ContactUsScreen; its short messages show as toasts. */
class ContactUsFragment : BaseComposeFragment() {
    @androidx.compose.runtime.Composable
    override fun renderContent(fragmentArgs: android.os.Bundle?) {
        ShortMessageToasts(org.koin.compose.koinInject())
        AppColorTheme { ContactUsScreen() }
    }
}
/** The Legal destination is ActivityComposeFragment: the Legal list (LegalSectionScreen). */
typealias LegalFragment = ActivityComposeFragment
class ContactInfoFragment : Fragment()
/** The Developer options destination is ScreenPreview: the developer options screen. */
typealias DeveloperOptionsFragment = ScreenPreview
/** The Search top destination is SearchBundleScreen: the top items of the kind its arguments name. */
typealias SearchTopFragment = SearchBundleScreen
/** The legal destinations show the LegalPage screens. */
typealias TermsAndConditionsFragment = TermsAndConditionsScreen
class PrivacyPolicyFragment : BaseComposeFragment() {
    @androidx.compose.runtime.Composable
    override fun renderContent(fragmentArgs: android.os.Bundle?) = LegalPage(LegalPageType.PrivacyPolicy)
}
typealias ImpressumFragment = ImpressumScreen
