/*
 * Builds fourteen root-scope factory definitions for a DependencyModule. Each definition pairs a
 * lookup class with the factory object that creates it, and the BeanDefinition is wrapped in a
 * FactoryInstance. Twelve are added with registerFactory and then get null options through a
 * KoinDefinition built over the same instance, in that order. The MatchCardMapper and
 * AdUrlBuilderImpl definitions go through FactoryOptionsBuilder.createDefinition instead, and
 * ModuleLoader.bind ties its result to a second type.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

/**
 * Registers every definition below in the root scope as Kind.Factory, so each lookup builds a new
 * instance.
 */
internal class KoinModuleInitializer3 : (DependencyModule) -> Unit {

    /**
     * Because the class is itself a (DependencyModule) -> Unit, an instance can be called directly
     * on a module, as in KoinModuleInitializer3()(module), and each such call runs every
     * registration below again on that module.
     */
    override fun invoke(module: DependencyModule) {
        // A null qualifier registers the type unqualified, and the empty list binds no extra
        // types.
        val factory1 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            ArticleViewModel::class,
            null,
            ArticleViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        // Registration happens before the KoinDefinition wrapper is built, and the wrapper
        // receives this same factory1 object, so the options step acts on the instance just passed
        // to registerFactory.
        module.registerFactory(factory1)
        // Null options leave the definition with default settings.
        KoinDefinition(module, factory1).onOptions(null)

        // Lookups are keyed by the first class argument, here MyFeedViewModel, while
        // ThreadViewModelFactory is the object that builds it; key and factory are matched only by
        // their position in this call.
        val factory2 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            MyFeedViewModel::class,
            null,
            ThreadViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory2)
        KoinDefinition(module, factory2).onOptions(null)

        val factory3 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            StateViewModel::class,
            null,
            ProfileViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory3)
        KoinDefinition(module, factory3).onOptions(null)

        val factory4 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            Content2::class,
            null,
            NavigationViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory4)
        KoinDefinition(module, factory4).onOptions(null)

        val factory5 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            EditionViewModel2::class,
            null,
            ReplyViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory5)
        KoinDefinition(module, factory5).onOptions(null)

        val factory6 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            SourceBackedSession::class,
            null,
            VoteViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory6)
        KoinDefinition(module, factory6).onOptions(null)

        val factory7 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            ErrorStateProvider::class,
            null,
            ReactionViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory7)
        KoinDefinition(module, factory7).onOptions(null)

        val factory8 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            ComposeRouteDelegate::class,
            null,
            SettingsViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory8)
        KoinDefinition(module, factory8).onOptions(null)

        // Here the key is the class ViewModelFactory12 itself, so each request for that class gets
        // a new object from RepositoryFactory.
        val factory9 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            ViewModelFactory12::class,
            null,
            RepositoryFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory9)
        KoinDefinition(module, factory9).onOptions(null)

        val factory10 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            EmptyStateViewModel::class,
            null,
            EmptyStateFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
        module.registerFactory(factory10)
        KoinDefinition(module, factory10).onOptions(null)

        // factory11 does not go through registerFactory; createDefinition adds it, and bind also
        // makes it resolvable as RequestMapper.
        val factory11 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            MatchCardMapper::class,
            null,
            TimeZoneAwareFactory(),
            Kind.Factory,
            emptyList()
        ).let {
            FactoryInstance(it)
        }

        // Without this bind, callers asking for RequestMapper would not find MatchCardMapper.
        ModuleLoader.bind(
            FactoryOptionsBuilder.createDefinition(module, factory11, module, factory11, null),
            RequestMapper::class
        )

        // Registered like factory11 and bound to AdUrlBuilder, so callers can ask for the
        // interface type.
        val factory12 = BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            AdUrlBuilderImpl::class,
            null,
            ContextFactory(),
            Kind.Factory,
            emptyList()
        ).let {
            FactoryInstance(it)
        }

        // bind receives what createDefinition returns rather than factory12 itself;
        // createDefinition is given module and factory12 twice each and null as its last argument.
        ModuleLoader.bind(
            FactoryOptionsBuilder.createDefinition(module, factory12, module, factory12, null),
            AdUrlBuilder::class
        )

        // The chained also calls register the definition exactly as the numbered blocks above do.
        BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            PayloadStateStore::class,
            null,
            SharedViewModelFactory(),
            Kind.Factory,
            emptyList()
        ).let {
            // also returns the same FactoryInstance it was given, so the second block's
            // KoinDefinition wraps the object the first block passed to registerFactory; the final
            // value is discarded because nothing stores it.
            FactoryInstance(it)
        }.also { module.registerFactory(it) }.also { KoinDefinition(module, it).onOptions(null) }

        // Same pattern as above for ServiceBundle.
        BeanDefinition(
            ScopeRegistry.ROOT_QUALIFIER,
            ServiceBundle::class,
            null,
            ComposerFactory(),
            Kind.Factory,
            emptyList()
        ).let { FactoryInstance(it) }
            .also { module.registerFactory(it) }
            .also { KoinDefinition(module, it).onOptions(null) }
    }
}
