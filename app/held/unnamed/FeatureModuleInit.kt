/*
 * Acts as a one-argument callback, and the variant decides what the argument is: 3 treats it as a
 * function, and every other value casts it to Module and registers dependency definitions, each
 * under ScopeRegistry.rootScopeQualifier with DefinitionOptions.DEFAULT. Factory-kind definitions
 * are either handed to FactoryDefinitions.define and bound to one extra type, or passed to
 * registerFactory and usually then to DefinitionSetup.applyOptions. Singleton-kind definitions
 * follow a fixed order: registerFactory, addFactory when the module is root, then
 * SingletonDefinitions.define and a binding to one or more extra types. Because the argument is
 * cast and not checked, the wrong kind of object for a variant throws.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import org.koin.core.definition.KoinDefinition
// Each variant fills a different definition module; variant 3 passes entity names to the given callback.
class FeatureModuleInit(private val variant: Int) : Function1<Any?, Unit> {
    /**
     * p1 is nullable, but every branch casts it to a non-null type, so a null argument throws.
     */
    override fun invoke(p1: Any?) {
        // Values other than 0 through 3, negatives included, all fall to the else branch with the
        // MatchListModule definitions.
        when (variant) {
        0 -> {
        val module = p1 as Module
        val timestampStoreDefinition = CoreModule.SkipTimestampStoreDefinition(2)
        // rootQualifier, factoryKind and options are fetched once and shared by every definition
        // in this branch.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // In Koin, Factory kind produces a new instance on each request, unlike the Singleton kind
        // used further down.
        val factoryKind = Kind.Factory
        val options = DefinitionOptions.DEFAULT
        // The third BeanDefinition argument, the qualifier, is null in every definition here, so
        // each one is told apart only by its primary class.
        val timestampStoreFactory = FactoryInstance(BeanDefinition(rootQualifier, SkipTimestampStore::class, null, timestampStoreDefinition, factoryKind, options))
        // All four factories in this branch take this path: define is given the module and the
        // factory twice each, and its result is bound to one extra type, here TimestampStore.
        DefinitionBindings.bind(FactoryDefinitions.define(module, timestampStoreFactory, module, timestampStoreFactory, null), TimestampStore::class)
        val hostSettingsDefinition = CoreModule.HostSettingsDefinition(2)
        val hostSettingsFactory = FactoryInstance(BeanDefinition(rootQualifier, HostSettings::class, null, hostSettingsDefinition, factoryKind, options))
        DefinitionBindings.bind(FactoryDefinitions.define(module, hostSettingsFactory, module, hostSettingsFactory, null), CurrentUserSource::class)
        val scoreSourceDefinition = CoreModule.ScoreSourceDefinition(2)
        val scoreSourceFactory = FactoryInstance(BeanDefinition(rootQualifier, ScoreSource::class, null, scoreSourceDefinition, factoryKind, options))
        DefinitionBindings.bind(FactoryDefinitions.define(module, scoreSourceFactory, module, scoreSourceFactory, null), ScoreItemProvider::class)
        val screenFactoryDefinition = CoreModule.ScreenFactoryDefinition(2)
        val screenFactoryFactory = FactoryInstance(BeanDefinition(rootQualifier, ScreenFactory::class, null, screenFactoryDefinition, factoryKind, options))
        DefinitionBindings.bind(FactoryDefinitions.define(module, screenFactoryFactory, module, screenFactoryFactory, null), ActivityHostFactory::class)
        val updateCheckerDefinition = CoreModule.ForcedUpdateCheckerDefinition(2)
        // From here on the branch uses Singleton kind, which in Koin keeps one instance, and it
        // follows a different registration path from the factories above.
        val singletonKind = Kind.Singleton
        val updateCheckerInstance = ScopedInstance(BeanDefinition(rootQualifier, ForcedUpdateChecker::class, null, updateCheckerDefinition, singletonKind, options))
        // Singleton order: registerFactory always, addFactory only for a root module, then define
        // and bind; the consent singleton below repeats the same steps.
        module.registerFactory(updateCheckerInstance)
        // Read once, after the first registerFactory, and reused for the consent singleton.
        val isRoot = module.isRoot
        if (isRoot) {
        module.addFactory(updateCheckerInstance)
        }
        DefinitionBindings.bind(SingletonDefinitions.define(module, updateCheckerInstance, null), UpdateChecker::class)
        val consentDefinition = CoreModule.ConsentControllerDefinition(2)
        val consentInstance = ScopedInstance(BeanDefinition(rootQualifier, ConsentController::class, null, consentDefinition, singletonKind, options))
        module.registerFactory(consentInstance)
        if (isRoot) {
        module.addFactory(consentInstance)
        }
        // bindAll takes an array of extra types, so this one ConsentController definition is bound
        // to both ConsentSource and ScreenLifecycleSource.
        DefinitionBindings.bindAll(SingletonDefinitions.define(module, consentInstance, null), arrayOf(ConsentSource::class, ScreenLifecycleSource::class))
        }
        1 -> {
        // Variant 1 holds four singleton definitions and no factories, each going through the same
        // registerFactory, root-only addFactory, define-and-bind steps as the singletons of
        // variant 0.
        val module = p1 as Module
        val sessionModule = SessionModule.module
        val sessionDefinition = SessionModule.SessionDefinition(2)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val singletonKind = Kind.Singleton
        val options = DefinitionOptions.DEFAULT
        val sessionStateInstance = ScopedInstance(BeanDefinition(rootQualifier, SessionStateTracker::class, null, sessionDefinition, singletonKind, options))
        module.registerFactory(sessionStateInstance)
        // Read after the first registerFactory and reused for the other three singletons in this
        // branch.
        val isRoot = module.isRoot
        if (isRoot) {
        module.addFactory(sessionStateInstance)
        }
        DefinitionBindings.bind(SingletonDefinitions.define(module, sessionStateInstance, null), PollingController::class)
        val sessionActionDefinition = SessionModule.SessionActionDefinition(2)
        val actionTargetInstance = ScopedInstance(BeanDefinition(rootQualifier, NoOpDefinitionTarget::class, null, sessionActionDefinition, singletonKind, options))
        module.registerFactory(actionTargetInstance)
        if (isRoot) {
        module.addFactory(actionTargetInstance)
        }
        // This is the widest binding in the class: one singleton definition bound to four extra
        // types.
        DefinitionBindings.bindAll(SingletonDefinitions.define(module, actionTargetInstance, null), arrayOf(ActionRecorder::class, RenderableSource::class, NavigationSource::class, ConfigSource::class))
        val sessionTrackerDefinition = SessionModule.SessionTrackerDefinition(2)
        val sessionTrackerInstance = ScopedInstance(BeanDefinition(rootQualifier, SessionTracker::class, null, sessionTrackerDefinition, singletonKind, options))
        module.registerFactory(sessionTrackerInstance)
        if (isRoot) {
        module.addFactory(sessionTrackerInstance)
        }
        DefinitionBindings.bind(SingletonDefinitions.define(module, sessionTrackerInstance, null), HistorySource::class)
        val adUnitIdDefinition = SessionModule.AdUnitIdDefinition(2)
        val adUnitIdInstance = ScopedInstance(BeanDefinition(rootQualifier, AdUnitIdResolver::class, null, adUnitIdDefinition, singletonKind, options))
        module.registerFactory(adUnitIdInstance)
        if (isRoot) {
        module.addFactory(adUnitIdInstance)
        }
        DefinitionBindings.bind(SingletonDefinitions.define(module, adUnitIdInstance, null), MessageFormatter::class)
        }
        2 -> {
        // Variant 2 registers two factories by different paths: GoalUrlBuilder through
        // FactoryDefinitions.define plus a StringSource binding, and YoutubeSource through
        // registerFactory and applyOptions with no extra type.
        val module = p1 as Module
        val mediaModule = MediaModule.module
        val goalUrlDefinition = MediaModule.GoalUrlBuilderDefinition(2)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val options = DefinitionOptions.DEFAULT
        val goalUrlFactory = FactoryInstance(BeanDefinition(rootQualifier, GoalUrlBuilder::class, null, goalUrlDefinition, factoryKind, options))
        DefinitionBindings.bind(FactoryDefinitions.define(module, goalUrlFactory, module, goalUrlFactory, null), StringSource::class)
        val youtubeDefinition = MediaModule.YoutubeSourceDefinition(2)
        val youtubeFactory = FactoryInstance(BeanDefinition(rootQualifier, YoutubeSource::class, null, youtubeDefinition, factoryKind, options))
        module.registerFactory(youtubeFactory)
        // KoinDefinition pairs the module with the registered factory so the options step can act
        // on it; every applyOptions call in this class passes null as the second argument.
        DefinitionSetup.applyOptions(KoinDefinition(module, youtubeFactory), null)
        }
        3 -> {
        // The cast is unchecked: at runtime it verifies only that p1 is a one-argument function,
        // so a function expecting some other parameter type fails only when it is first called
        // with a String.
        @Suppress("UNCHECKED_CAST")
        val register = p1 as (String) -> Any?
        register.invoke("FollowedMatchEntity")
        // The results of both calls are ignored, so the callback matters only for its side
        // effects, and the two names always arrive in this order.
        register.invoke("MatchNotificationEntity")
        }
        else -> {
        // The default branch registers sixteen factory-kind definitions, all through
        // registerFactory, with no singletons and no extra type bindings.
        val module = p1 as Module
        val matchListModule = MatchListModule.module
        // FeedFactory and LiveFactory are the only definitions in this branch built without the
        // (2) argument that the MatchListModule classes take.
        val feedDefinition = FeedFactory()
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val options = DefinitionOptions.DEFAULT
        val feedViewModelFactory = FactoryInstance(BeanDefinition(rootQualifier, FeedViewModel::class, null, feedDefinition, factoryKind, options))
        // FeedViewModel and MatchPageFetcher get no applyOptions call after registerFactory; the
        // other fourteen registrations here do.
        module.registerFactory(feedViewModelFactory)
        val compositeServiceFactory = MatchListModule.CompositeServiceFactory(2)
        // The definition class and the registered type differ in name; the BeanDefinition's second
        // argument is the type requests resolve by, so CompositeServiceFactory is registered as
        // BettingSource.
        val bettingSourceFactory = FactoryInstance(BeanDefinition(rootQualifier, BettingSource::class, null, compositeServiceFactory, factoryKind, options))
        module.registerFactory(bettingSourceFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, bettingSourceFactory), null)
        val requestWrapperFactory = MatchListModule.RequestWrapperFactory(2)
        val matchDetailSourceFactory = FactoryInstance(BeanDefinition(rootQualifier, MatchDetailSource::class, null, requestWrapperFactory, factoryKind, options))
        module.registerFactory(matchDetailSourceFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, matchDetailSourceFactory), null)
        val secondaryWrapperFactory = MatchListModule.SecondaryWrapperFactory(2)
        val matchValueHolderFactory = FactoryInstance(BeanDefinition(rootQualifier, MatchValueHolder::class, null, secondaryWrapperFactory, factoryKind, options))
        module.registerFactory(matchValueHolderFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, matchValueHolderFactory), null)
        val combinedStateFactory = MatchListModule.CombinedStateFactory(2)
        val dateLabelFormatterFactory = FactoryInstance(BeanDefinition(rootQualifier, DateLabelFormatter::class, null, combinedStateFactory, factoryKind, options))
        module.registerFactory(dateLabelFormatterFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, dateLabelFormatterFactory), null)
        val liveFactory = LiveFactory()
        val matchPageFetcherFactory = FactoryInstance(BeanDefinition(rootQualifier, MatchPageFetcher::class, null, liveFactory, factoryKind, options))
        module.registerFactory(matchPageFetcherFactory)
        val playbackFactory = MatchListModule.PlaybackFactory(2)
        val dateLabelMapperFactory = FactoryInstance(BeanDefinition(rootQualifier, DateLabelMapper::class, null, playbackFactory, factoryKind, options))
        module.registerFactory(dateLabelMapperFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, dateLabelMapperFactory), null)
        val aggregateFactory = MatchListModule.AggregateFactory(2)
        val matchSectionBuilderFactory = FactoryInstance(BeanDefinition(rootQualifier, MatchSectionBuilder::class, null, aggregateFactory, factoryKind, options))
        module.registerFactory(matchSectionBuilderFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, matchSectionBuilderFactory), null)
        val readerFactory = MatchListModule.ReaderFactory(2)
        val matchListMapperFactory = FactoryInstance(BeanDefinition(rootQualifier, MatchListMapper::class, null, readerFactory, factoryKind, options))
        module.registerFactory(matchListMapperFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, matchListMapperFactory), null)
        val loaderFactory = MatchListModule.LoaderFactory(2)
        val contentHolderFactory = FactoryInstance(BeanDefinition(rootQualifier, ContentHolder::class, null, loaderFactory, factoryKind, options))
        module.registerFactory(contentHolderFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, contentHolderFactory), null)
        val sourceFactory = MatchListModule.SourceFactory(2)
        val scoreboardMapperFactory = FactoryInstance(BeanDefinition(rootQualifier, ScoreboardMapper::class, null, sourceFactory, factoryKind, options))
        module.registerFactory(scoreboardMapperFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, scoreboardMapperFactory), null)
        val matchStateFactory = MatchListModule.MatchStateFactory(2)
        val matchStateHolderFactory = FactoryInstance(BeanDefinition(rootQualifier, MatchStateHolder::class, null, matchStateFactory, factoryKind, options))
        module.registerFactory(matchStateHolderFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, matchStateHolderFactory), null)
        val emptyStateFactory = MatchListModule.EmptyStateFactory(2)
        val placeholderListBuilderFactory = FactoryInstance(BeanDefinition(rootQualifier, PlaceholderListBuilder::class, null, emptyStateFactory, factoryKind, options))
        module.registerFactory(placeholderListBuilderFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, placeholderListBuilderFactory), null)
        val scopedBridgeFactory = MatchListModule.ScopedBridgeFactory(2)
        val legalLinksProviderFactory = FactoryInstance(BeanDefinition(rootQualifier, LegalLinksProvider::class, null, scopedBridgeFactory, factoryKind, options))
        module.registerFactory(legalLinksProviderFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, legalLinksProviderFactory), null)
        val cacheWrapperFactory = MatchListModule.CacheWrapperFactory(2)
        val uiModelMapperFactory = FactoryInstance(BeanDefinition(rootQualifier, UiModelMapper::class, null, cacheWrapperFactory, factoryKind, options))
        module.registerFactory(uiModelMapperFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, uiModelMapperFactory), null)
        val altCacheWrapperFactory = MatchListModule.AltCacheWrapperFactory(2)
        // Like every registration before it, this reuses the rootQualifier, factoryKind and
        // options declared at the top of the branch, so changing one of those changes all sixteen.
        val betMarketMapperFactory = FactoryInstance(BeanDefinition(rootQualifier, BetMarketMapper::class, null, altCacheWrapperFactory, factoryKind, options))
        module.registerFactory(betMarketMapperFactory)
        DefinitionSetup.applyOptions(KoinDefinition(module, betMarketMapperFactory), null)
        }
        }
    }
}
