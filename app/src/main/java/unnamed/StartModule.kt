/*
 * Declares the Koin modules the app starts with, and the list of modules startKoin loads.
 * startModule binds singles and factories, several of them also under extra interfaces through
 * bind and binds, so one definition answers for each type. treeDefinitionsModule wires its
 * definitions through factory objects instead of lambdas. appModules gathers all of them. Each
 * get() resolves when its instance is first built, so every type asked for must be defined by some
 * module in appModules, and getAll() collects every definition bound to the requested type.
 */
package unnamed

import android.content.Context
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * What MainApplication resolves at start (its providers) and what those classes need.
 */
val startModule = module {
    // One SharedPreferences file named app_settings, private to the app, handed to every class
    // that asks for SharedPreferences.
    single { androidContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE) }
    single { Environment() }
    // The country is read and lowercased once, when this single is first built. The last argument
    // always gives Optional.Absent.
    single { FcApiEditorialRepository(get(), LocaleProviderImpl().getCountry().lowercase()) { com.apollographql.apollo3.api.Optional.Absent } }
    factory { MyFeedPageViewModelFactory(get(), get(), MyFeedAnalytics(get())) }
    single { ListScrollController() }
    // Gets its own scope with a SupervisorJob, so one failing child coroutine does not cancel the
    // others in that scope.
    single { CombinedReadiness(getAll(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single<AppInitializer3> { SplashScreenInitializer(get(), get(), get(), get(), Suspender(), AppCoroutineScope(), get(), get(), ItemsAndLogger(ArrayList(getAll()), get())) }
    // One FirebaseRemoteConfigSource instance also answers requests for ConfigInitializer and
    // SettingsStore.
    single { FirebaseRemoteConfigSource(RemoteConfigClient(androidContext()), PlatformGate(androidContext()), get(), Logger2()) } binds arrayOf(ConfigInitializer::class, SettingsStore::class)
    single { JsonConfig() }
    single { RemoteConfig(get(), get(), DateParser, get()) }
    single<ClubInfo> { AppClubInfo(androidContext()) }
    single { SdkVersionProvider() }
    // This single and the next three each also bind AppInitializer4, so a getAll() for that type
    // includes all four.
    single { AmazonAdsInitializer(androidContext(), get(), get(), get()) } bind AppInitializer4::class
    single { LiveRampAtsInitializer(get(), SignedInUser(get<FirebaseServices>().getAuth()), AppCoroutineScope()) } bind AppInitializer4::class
    single { GoogleAdsInitializer(AppCoroutineScope(), get(), IoDispatcher()) } bind AppInitializer4::class
    single { OmSdkLoader(get(), Logger()) } bind AppInitializer4::class
    factory { AnalyticsLogger(get()) }
    single { ThemeController(get()) }
    single { DebugSettings(get()) }
    single<StateHolder13> { StateHolder13Impl() }
    factory { ConfigHolder(get()) }
    // A new AnalyticsTracker5 per request, also resolvable as EventTracker and Tracker. Each
    // lookup gets a separate instance.
    factory { AnalyticsTracker5(get()) } binds arrayOf(EventTracker::class, Tracker::class)
    factory<ServiceHolder>(definition = ServiceHolderFactory(2))
    factory(definition = FactoryLambda(2))
    // hideConsentMessage is false, so the consent message is not hidden.
    single { ConsentConfig(hideConsentMessage = false) }
    factory<ConsentMode> { ConsentUpdater(get()) }
    single { IoDispatcher() }
    single { CoroutineDispatchers() }
    single<WorkerComponent> { ConsentWorker(androidApplication(), getAll()) }
    single<ErrorHandler> { LogcatErrorHandler() }
    // The one ConsentManager instance also answers for ScreenController and Dismissible2.
    single { ConsentManager(get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(ScreenController::class, Dismissible2::class)
}

/**
 * Definition classes whose module file is in app/held or missing: each resolves its arguments from the scope.
 */
val treeDefinitionsModule = module {
    // Each definition object builds its instance from the scope it is invoked in.
    factory<AnalyticsTracker>(definition = AnalyticsTrackerFactory(2))
    factory<ServiceHolder5>(definition = ServiceHolder5Factory(2))
    factory<SettingsHolder>(definition = SettingsHolderFactory(2))
    factory<StateHolder10>(definition = StateHolder10Factory(2))
    factory<StateHolder11>(definition = StateHolder11Factory(2))
    factory<ScopeHolder>(definition = ScopeHolderFactory(2))
    factory<SourceHolder2>(definition = SourceHolder2Factory(2))
    factory<AlwaysEnabledFlag>(definition = ViewStateFactory())
    // ConsentSharedState is the only single in this module, so its users share one instance. The
    // others are built anew on each request.
    single<ConsentSharedState>(definition = ConsentStateFactory())
    factory<DependencyHolder>(definition = ProviderFactory3(2))
}

/**
 * Every module startKoin loads: the app's own modules (LoggerFactoryModule's, EditionModuleDefiner's for the
 * Germany edition, LazyHolder3's, ViewModelHolder's, ScreenModule's, serviceModuleDefinition, ModuleDefinitions' featureModule and commonModule, KoinModuleInitializer's) and the team's for what no app module that builds defines.
 */
val appModules = listOf(module(moduleDeclaration = LoggerFactoryModule()), module(moduleDeclaration = EditionModuleDefiner(Edition.Germany)), LazyHolder3.instance, ViewModelHolder.factory, startModule, treeDefinitionsModule, mainActivityModule, browseModule, ScreenModule.module, serviceModuleDefinition, featureModule, commonModule, commentsModule, notificationsModule, moreModule, articleModule, followingModule, matchModule, contactModule, playerModule, commentsSdkModule, adsModule, bettingModule, ViewModelModule, appModule, module(moduleDeclaration = KoinModuleInitializer()))
