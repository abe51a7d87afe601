/*
 * Registers Koin definitions for search, competition and team pages, following, the Matches tab,
 * the user profile and email sign-in. A named OkHttp HttpClient serves the search and explore
 * calls and takes its base URL from a system property. Parameterised view models take their page
 * type or team header from the caller. The Matches view model gets its own coroutine scope and the
 * refresh scheduler, and closes both when it is cleared.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.nornera.android.R

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Setting that points the sports-data (search) API at a server; unset, it stays unreachable. */
const val SPORTFEEDS_URL_PROPERTY = "nornera.sportfeeds.url"

/**
 * The Koin definitions of the Search, Competitions (and a competition's page), a team's page, Following, Profile
 * and Authentication destinations (their own module files don't build).
 */
val browseModule = module {
    viewModel { UserProfileViewModel(get<FirebaseServices>().getAuth(), get(), get(), get(), get(), androidContext().resources) }
    // Qualified by name, so SearchRepository and ExploreApi get this client rather than any other
    // HttpClient.
    single(named("sportfeeds")) {
        HttpClient(OkHttp) {
            // The property is read once, when the single is first built; without it, requests go
            // to a .invalid host, a reserved name that never resolves.
            defaultRequest { url(System.getProperty(SPORTFEEDS_URL_PROPERTY) ?: "http://sportfeeds.invalid") }
        }
    }
    single { SearchRepository(get(named("sportfeeds")), LocaleProviderImpl(), get()) }
    single { FollowManager(FollowedItemsStore(androidContext())) }
    factory { SearchResultMapper() }
    factory { SearchUseCase(get(), get(), get()) }
    factory { SearchHighlighter(HighlightSplitter(HighlightOptions())) }
    factory { CompositionKey(get()) }
    viewModel { SearchViewModel(get(), get(), get(), get(), get(), get()) }
    single { ExploreApi(get(named("sportfeeds")), LocaleProviderImpl(), get()) }
    factory { FavouritingRepository(get(), get()) }
    factory { FavouritingAnalytics(get()) }
    viewModel { FavouritingViewModel(get(), get(), get(), SharedPreferencesStore(get())) }
    // The page type comes from the caller's parameters; the competition id comes from the saved
    // state's competitionUuid argument, and an absent argument becomes an empty id.
    viewModel { (type: PageType) ->
        val uuid = CompetitionUuid(get<SavedStateHandle>().get<String>("competitionUuid").orEmpty())
        val tracker = get<AnalyticsTracker>()
        CommonCompetitionPageViewModel(
            type, uuid, null, null, PageEventSource(get(), get(), uuid, get(), get()), FollowUseCase(uuid, get(), get()),
            NotificationRepository(get()), CompetitionNavigator(CompetitionNavigator.SectionBuilder(EnetLinkBuilder(get()))),
            get(), get(), AnalyticsKeys(tracker.tracker), tracker, PageSheetNavigator(),
        )
    }
    single { InterstitialLogger(get()) }
    // The header and initial tab come from the caller; the inner tracker is shared by tab-name
    // resolution and follow tracking.
    viewModel { (header: TeamHeaderData, initialTab: TeamPageTabType) ->
        val tracker = get<AnalyticsTracker>().tracker
        CommonTeamPageViewModel(
            header, initialTab, TeamPageRefresh(get(), get(), header.uuid, get(), get()),
            FollowUseCase(header.uuid, get(), get()), TeamTabFactory(TeamTabFactory.TabBuilder(androidContext(), get())),
            get(), TabNameResolver(TabNameResolver.Analytics(tracker)), FollowTracker(tracker), TeamPageEvents(),
        )
    }
    // The Matches tab: MatchListViewModel2 over its DayPicker; its scope and date check end when it is cleared.
    viewModel {
        // A SupervisorJob keeps one failed child from cancelling the rest of this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val scheduler: RefreshScheduler = get()
        val strings = UrlConfig.Strings(androidContext().getString(R.string.matches_empty_state), androidContext().getString(R.string.matches_empty_action))
        // An events source that never emits.
        val events = object : MatchListEventsSource {
            override val events = emptyFlow<Any>()
        }
        MatchListViewModel2(
            get(), scope, ConversationSession(get(), get()), get<DayPicker>(), get(), ActionListener(get()), scheduler,
            UrlConfig(strings), get(), AnalyticsTracker6(get()), RegisteredFeatureFlagGate(), events,
        ).apply {
            // Closeables run when the view model is cleared: they stop the scheduler and cancel
            // the scope created above.
            addCloseable { scheduler.stop() }
            addCloseable { scope.cancel() }
        }
    }
    single<DateProvider> { SystemDateProvider() }
    factory { DateFormatter() }
    factory { DateLabelFormatter(get(), get()) }
    single<LabelProvider2> { MonthNameFormatter(get()) }
    // The Matches tab's day strip: three days each side of the selected one.
    factory { DayPicker(get(), get(), WeekdayNames(get()), Api(dayPickerRange = 3)) }
    single { FirebaseServices() }
    single { SessionStore(get()) }
    // Asking its activity provider for an activity throws with the message below.
    single {
        FirebaseAuthenticationWrapper(
            get(), ActivityProvider { error("No activity to start a provider sign-in from: nothing re-authenticates with a provider in this build") },
            AppCoroutineScope(), get(), androidContext(), get(), object : AuthLogger {},
        )
    }
    factory<AuthService> { LoginWithEmailFirebase(get(), FirebaseAuthErrorMapper(get()), get()) }
    factory { AuthAnalytics(get()) }
    factory { AccountRepository(get()) }
    factory { MessageProvider(androidContext()) }
    single { SessionManager(get<FirebaseServices>().getAuth()) }
    // Both validators tell only blank from non-blank: any non-blank text counts as Valid.
    single(EmailValidatorQualifier) { InputValidator2 { if (it.isBlank()) InputTextState.Empty else InputTextState.Valid } }
    single(PasswordValidatorQualifier) { InputValidator2 { if (it.isBlank()) InputTextState.Empty else InputTextState.Valid } }
    // The navigator is resolved under AuthNavigatorQualifier, so a definition must exist under
    // that qualifier.
    viewModel { AuthenticationLandingViewModel(get(), get(AuthNavigatorQualifier)) }
}
