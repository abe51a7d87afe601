/*
 * Registers MainActivity's dependencies with Koin: each single is built once per Koin container
 * when first requested, resolving its constructor arguments by type through get(), while the two
 * viewModel entries give each ViewModel owner its own instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** What MainActivity injects. */
val mainActivityModule = module {
    single { StartupController() }
    single { FeatureFlags() }
    single { DeeplinkNavigator() }
    single { DeepLinkTracker() }
    single { PopupCoordinator() }
    single { PopupManager(get()) }
    single { PopupState() }
    single { DialogLauncher(get()) }
    single { RatingPrompt(get()) }
    single { ThemeSettings(get()) }
    single { ThemeProvider(get()) }
    single { TrendingStateController() }
    single { TrendingStateCoordinator(get()) }
    single { AppPreferences(androidContext()) }
    single { Navigator() }
    single { SplashPolicy() }
    single { SplashDelay() }
    single { Analytics(androidContext()) }
    single { ConsentRepository(get(), get()) }
    single { FontScaleTracker(androidContext()) }
    // EventStore is built inline here rather than resolved, so only this SessionTracker holds it.
    single { SessionTracker(get(), EventStore(get()), get(), get()) }
    single<KeyValueStore> { SharedPreferencesStore(get()) }
    single { PreferencesStore(get()) }
    single<LabelFormatter> { DeviceLocaleLabels() }
    single<StateHolder4> { SystemClockSource() }
    single { BettingStatusChecker(get(), get()) }
    single<ReachabilityObserver> {
        // This definition builds its own PreferencesStore and AppCoroutineScope inline, separate
        // from the PreferencesStore single and the CoroutineScope single registered in this
        // module.
        BettingEditorialContentManager(get(), get(), PreferencesStore(get()), get(), get<MonetizationStatus>(), get(), AppCoroutineScope())
    }
    single<ItemSource> { SourceTabs() }
    single<CoroutineScope> { AppCoroutineScope() }
    bottomTabsManagerDefinition()
    single { FcBottomNavViewModel(get(), get<BottomTabsManager>()) }
    single { BottomNavClickHandler(get<BottomTabsManager>()) }
    // SectionModel resolves to the same BottomTabsManager instance the two lines above use, so
    // MainViewModel shares it.
    single<SectionModel> { get<BottomTabsManager>() }
    single { WebViewViewModel() }
    single { LinkHandler(androidContext()) }
    single { EventBus() }
    single { ProfileState(get(), AppCoroutineScope(), get(), get()) }
    viewModel { MainViewModel(get<BottomTabsManager>()) }
    viewModel { TrendingViewModel(get(), get(), get()) }
}
