/*
 * Registers the app's classes in a Koin Module when it is invoked with one. Most entries are
 * factories, so each lookup builds a new instance, while the singleOf and single entries build one
 * instance that every lookup shares. In the constructor-reference forms Koin resolves each
 * constructor argument from the graph. The bind calls add a second type under which the same
 * definition can also be looked up.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind

class DiModule : (Module) -> Unit {
    override fun invoke(p1: Module) {
        // Built by a ConsentStoreDefinition object rather than a constructor reference, and also
        // reachable as ConsentStoreApi.
        p1.factory<ConsentStore>(definition = ConsentStoreDefinition()) bind ConsentStoreApi::class
        p1.factoryOf(::EventTracker)
        p1.singleOf(::SourceHolder2) bind SourceHolderApi::class
        p1.factoryOf(::AnalyticsTracker4)
        p1.factoryOf(::ServiceHolder)
        p1.factoryOf(::ProfileCache)
        p1.factoryOf(::Holder)
        p1.factoryOf(::LanguageRepository)
        p1.factoryOf(::Contact2)
        p1.factoryOf(::StateHolder10)
        p1.singleOf(::KeyValueCache) bind KeyValueCacheApi::class
        p1.factoryOf(::PreferenceCache)
        p1.factoryOf(::ThemeProvider)
        p1.factoryOf(::TabAnalytics)
        p1.factoryOf(::DependencyBundle)
        p1.factoryOf(::StateHolder11)
        p1.factoryOf(::ServiceHolder5)
        p1.factoryOf(::NotificationScheduler)
        p1.factoryOf(::AnalyticsTracker)
        p1.singleOf(::AnalyticsTracker6) bind AnalyticsTrackerApi::class
        p1.factoryOf(::UdfRepository)
        p1.factoryOf(::DebugConfig)
        p1.factoryOf(::AnalyticsKeys)
        p1.factoryOf(::TimeFormatter)
        p1.factoryOf(::UnitFormatter)
        p1.singleOf(::ReviewPrompt) bind ReviewPromptApi::class
        p1.factoryOf(::ScreenViewTracker)
        p1.factoryOf(::NavigationTracker)
        p1.factoryOf(::AnalyticsLogger)
        p1.factoryOf(::PlayerPageLogger)
        p1.factoryOf(::MetadataProvider)
        p1.factoryOf(::ThemeHolder)
        p1.factoryOf(::ScopeHolder)
        p1.factoryOf(::SettingsHolder)
        p1.factoryOf(::ApiConfig)
        p1.factoryOf(::MatchListNavigator)
        p1.factoryOf(::EmailBuilder)
        p1.factoryOf(::FontInfoTracker)
        // Bound to no other type, so it resolves only as ScreenDependencies5.
        p1.single<ScreenDependencies5>(definition = ScreenDependenciesDefinition())
        p1.singleOf(::AnalyticsConfig) bind AnalyticsConfigApi::class
    }
}
