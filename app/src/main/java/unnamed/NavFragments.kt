package unnamed

import androidx.fragment.app.Fragment

// Destinations of the main graph whose screen the tree does not hold (yet) in a form that builds:
// the thinnest fragment the registration needs, an empty page.

class TrendingFragment : Fragment()
class MatchesFragment : Fragment()
class LatestFragment : Fragment()
class OptionalFragment : Fragment()
class NewCompetitionFragment : Fragment()
class BettingFragment : Fragment()
class FcPlayerFragment : Fragment()
class MyFeedSettingsFragment : Fragment()
/** The sign-in landing destination is the tree's AuthScreen. */
typealias AuthenticationLandingFragment = AuthScreen
class NewTeamFragment : Fragment()
/** The Profile destination shows the tree's UserProfileScreen; back leaves the destination. */
class ProfileFragment : BaseComposeFragment() {
    @androidx.compose.runtime.Composable
    override fun renderContent(fragmentArgs: android.os.Bundle?) {
        val viewModel: UserProfileViewModel = org.koin.androidx.compose.koinViewModel()
        viewModel.navigator.onBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
        UserProfileScreen(viewModel)
    }
}
class MatchesNotificationsFragment : Fragment()
class TcpNotificationsFragment : Fragment()
/** The Contact us destination shows the tree's ContactUsScreen; its short messages show as toasts. */
class ContactUsFragment : BaseComposeFragment() {
    @androidx.compose.runtime.Composable
    override fun renderContent(fragmentArgs: android.os.Bundle?) {
        val channelHolder: ChannelHolder = org.koin.compose.koinInject()
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.runtime.LaunchedEffect(channelHolder) {
            channelHolder.messages.collect { android.widget.Toast.makeText(context, when (val m = it.message) { is ItemName.Literal -> m.text; is ItemName.Resource -> context.getString(m.id) }, android.widget.Toast.LENGTH_SHORT).show() }
        }
        AppColorTheme { ContactUsScreen() }
    }
}
class LegalFragment : Fragment()
class ContactInfoFragment : Fragment()
class DeveloperOptionsFragment : Fragment()
class SearchTopFragment : Fragment()
class TermsAndConditionsFragment : Fragment()
class PrivacyPolicyFragment : Fragment()
class ImpressumFragment : Fragment()
