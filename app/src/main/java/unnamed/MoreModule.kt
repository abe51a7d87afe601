package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The sign-in pages' navigation requests (landing, registration, reset password); their fragments perform them. */
val AuthNavigatorQualifier = named("auth")

/** The More, contact, account and Settings pages' definitions (Settings' rows: SettingsMenuBuilder, then settingsItems' Edition row). */
val moreModule = module {
    single(AuthNavigatorQualifier) { ScreenNavigator() }
    factory<AuthRepository>(definition = DependencyFactoryLambda(2))
    viewModel { EmailRegistrationScreenViewModel(get(), get(), get(), get<FirebaseServices>().getAuth(), get(), get(AuthNavigatorQualifier)) }
    factory { SettingsMenuBuilder(get(), get(), SignedInUser(get<FirebaseServices>().getAuth()), listOf(EditionSection)) }
    viewModel { SettingsViewModel(get(), get(), get<AnalyticsTracker>(), get(), get<BottomTabsManager>(), ScreenNavigator()) }
    viewModel { LegalTexts(get()) }
    viewModel { ObservableStateViewModel(get(), ConsentBannerState(), LanguageRepository()) }
    factory { LegalListSource(get()) }
    // The developer options screen (ScreenPreview): its options, country list and link handler.
    factory<DeveloperOptions> {
        val store = SharedPreferencesStore(get())
        AppDeveloperOptions(get(), DeviceLocaleLabels(), get(), AnalyticsIdProvider(store, { java.util.UUID.randomUUID().toString() }, Logger()), get(), store)
    }
    factory<SectionProvider> { CountryCodeProvider(SharedPreferencesStore(get())) }
    factory { InAppLinkHandler(get(), get()) }
    viewModel { TabsViewModel(get(), get<FirebaseServices>().getAuth(), ScreenNavigator(), TabsStateHolder(MoreTracker(get()))) }
}

/** Settings' section provider (SettingsMenuBuilder's menuItems): the Edition row of settingsItems. */
object EditionSection : Fetchable<List<MatchItem>> {
    override fun get() = settingsItems.filter { it.match == MatchModel.Edition }
}
