/*
 * Adds feed and event definitions to a DependencyModule using Koin definition types.
 * ImageItemBuilder, FeedItemFactory, FeedContentHelper, FeedFetcher and EventSessionFactory are
 * factories, so each lookup builds a new instance with arguments taken from scope.get().
 * EditionFeedBrowser is a singleton. FeedFetcher, EventSessionFactory and EditionFeedBrowser are
 * also passed to DefinitionBinding.bind with FeedSource, EventSessionSource and FeedStore
 * respectively.
 */
package unnamed

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

class KoinModuleConfigurer : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        // Every definition here uses the root scope qualifier, so it resolves from the root scope
        // and not from a named one.
        val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
        // Factory kind means a new instance on each lookup; only EditionFeedBrowser below uses
        // Kind.Singleton.
        val factoryKind = Kind.Factory

        // The arguments are, in order: scope qualifier, class, a null qualifier so the definition
        // is unnamed, the builder lambda, the kind and an empty list of secondary types.
        val imageItemBuilderDefinition = InstanceDefinition(
            rootQualifier, ImageItemBuilder::class, null,
            { scope, _ -> ImageItemBuilder(scope.get()) },
            factoryKind, emptyList()
        )
        val imageItemBuilderFactory = FactoryInstanceFactory(imageItemBuilderDefinition)
        module.register(imageItemBuilderFactory)
        // Options are applied to the factory after it is registered; the null passes no extra
        // options.
        DefinitionOptions.withOptions(ModuleDefinition(module, imageItemBuilderFactory), null)

        // Each of the four scope.get() calls resolves one constructor parameter, so every
        // dependency must be registered in the container, or the lookup fails when an instance is
        // first requested.
        val feedItemFactoryDefinition = InstanceDefinition(
            rootQualifier, FeedItemFactory::class, null,
            { scope, _ -> FeedItemFactory(scope.get(), scope.get(), scope.get(), scope.get()) },
            factoryKind, emptyList()
        )
        val feedItemFactoryFactory = FactoryInstanceFactory(feedItemFactoryDefinition)
        module.register(feedItemFactoryFactory)
        DefinitionOptions.withOptions(ModuleDefinition(module, feedItemFactoryFactory), null)

        val feedContentHelperDefinition = InstanceDefinition(
            rootQualifier, FeedContentHelper::class, null,
            { scope, _ -> FeedContentHelper(scope.get()) },
            factoryKind, emptyList()
        )
        val feedContentHelperFactory = FactoryInstanceFactory(feedContentHelperDefinition)
        module.register(feedContentHelperFactory)
        DefinitionOptions.withOptions(ModuleDefinition(module, feedContentHelperFactory), null)

        // The named arguments tie each scope.get() result to its FeedFetcher parameter, so
        // reordering that constructor does not shift the arguments.
        val feedFetcherDefinition = InstanceDefinition(
            rootQualifier, FeedFetcher::class, null,
            { scope, _ ->
                FeedFetcher(
                    gqlocationsourcesettings = scope.get(),
                    homeTabs = scope.get(),
                    customFilters = scope.get(),
                    torontoScope = scope.get(),
                    logger = scope.get()
                )
            },
            factoryKind, emptyList()
        )
        val feedFetcherFactory = FactoryInstanceFactory(feedFetcherDefinition)
        // Here FactoryDefinitions.register takes the place of register plus withOptions, and its
        // result goes to DefinitionBinding.bind with FeedSource::class.
        DefinitionBinding.bind(
            FactoryDefinitions.register(module, feedFetcherFactory, module, feedFetcherFactory, null),
            FeedSource::class
        )

        // Same pattern as FeedFetcher, with the result bound to EventSessionSource::class.
        val eventSessionFactoryDefinition = InstanceDefinition(
            rootQualifier, EventSessionFactory::class, null,
            { scope, _ ->
                EventSessionFactory(
                    preferenceRepository = scope.get(),
                    useMatchPlayerCharts = scope.get(),
                    chartsViewDataMapper = scope.get(),
                    logger = scope.get()
                )
            },
            factoryKind, emptyList()
        )
        val eventSessionFactoryFactory = FactoryInstanceFactory(eventSessionFactoryDefinition)
        DefinitionBinding.bind(
            FactoryDefinitions.register(module, eventSessionFactoryFactory, module, eventSessionFactoryFactory, null),
            EventSessionSource::class
        )

        // With Kind.Singleton, one EditionFeedBrowser is kept and reused instead of being built on
        // each lookup.
        val editionFeedBrowserDefinition = InstanceDefinition(
            rootQualifier, EditionFeedBrowser::class, null,
            { scope, _ ->
                EditionFeedBrowser(
                    firebaseFirestore = scope.get(),
                    scopeService = scope.get(),
                    logger = scope.get()
                )
            },
            Kind.Singleton, emptyList()
        )
        // A SingletonProvider replaces FactoryInstanceFactory because the instance must be kept
        // after it is first created.
        val editionFeedBrowserProvider = SingletonProvider(editionFeedBrowserDefinition)
        module.register(editionFeedBrowserProvider)
        // When the module is marked createdAtStart, the singleton is queued to be built when the
        // container starts, not on first request.
        if (module.createdAtStart) {
            module.addEagerInstance(editionFeedBrowserProvider)
        }
        // The binding comes after registration and the eager check, so FeedStore lookups reach the
        // same singleton.
        DefinitionBinding.bind(
            SingletonDefinitions.wrap(module, editionFeedBrowserProvider, null),
            FeedStore::class
        )
    }
}
