/*
 * Groups three module-definition blocks in one invokable class, and kind picks the block. Kind 0
 * only casts its argument to VideoListUuid. Kind 1 registers a TeamPageNavigator factory in the
 * given module and binds it to TeamNavigator. Any other kind registers factories for
 * TabRepository, TabStateHolder and TabOrderProvider, plus a TabCache singleton, and then includes
 * seven other modules.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

import org.koin.core.definition.Kind
// Each kind runs the definition block of one dependency module.
class ModuleRegistrar2(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // An argument of any other type throws ClassCastException; otherwise nothing happens.
            0 -> {
                (p1 as VideoListUuid)
            }
            1 -> {
                val module = p1 as DependencyModule
                TeamPageModule.module
                // Each BeanDefinition here uses the root scope qualifier, no qualifier of its own
                // and no secondary types; the definition object built with argument 2 supplies the
                // instances.
                val navigatorFactory = ContextualValue(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        TeamPageNavigator::class,
                        null,
                        TeamPageModule.NavigatorDefinition(2),
                        Kind.Factory,
                        emptyList()
                    )
                )
                // Registers the factory through FactoryOptionsBuilder and then binds TeamNavigator
                // to it as well.
                DefinitionBinder.bind(FactoryOptionsBuilder.build(module, navigatorFactory, module, navigatorFactory, null), TeamNavigator::class)
            }
            else -> {
                val module = p1 as DependencyModule
                TabsModule.module
                val repositoryFactory = ContextualValue(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        TabRepository::class,
                        null,
                        TabsModule.RepositoryDefinition(2),
                        Kind.Factory,
                        emptyList()
                    )
                )
                DefinitionBinder.bind(FactoryOptionsBuilder.build(module, repositoryFactory, module, repositoryFactory, null), TabSource::class)

                val stateFactory = ContextualValue(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        TabStateHolder::class,
                        null,
                        TabStateDefinition(2),
                        Kind.Factory,
                        emptyList()
                    )
                )
                // The state factory is indexed directly and wrapped in KoinDefinition rather than
                // going through FactoryOptionsBuilder as the other factories do.
                module.indexPrimaryType(stateFactory)
                DefinitionBinder.bind(KoinDefinition(module, stateFactory), TabState::class)

                val cacheFactory = SingleInstanceValue(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        TabCache::class,
                        null,
                        TabsModule.CacheDefinition(2),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                module.indexPrimaryType(cacheFactory)
                // Only this singleton gets the start-up step, and only when the module is flagged
                // createdAtStart; the factories never do.
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(cacheFactory)
                }
                // The cache has no extra bound type, and configure receives null options.
                DefinitionOptions.configure(KoinDefinition(module, cacheFactory), null)

                val orderFactory = ContextualValue(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        TabOrderProvider::class,
                        null,
                        TabOrderDefinition(2),
                        Kind.Factory,
                        emptyList()
                    )
                )
                DefinitionBinder.bind(FactoryOptionsBuilder.build(module, orderFactory, module, orderFactory, null), OrderProvider::class)

                // Pulls the definitions of seven other modules into this one, alongside the
                // definitions above.
                module.includes(
                    CommonModule.module,
                    DataModule.module,
                    DomainModule.module,
                    PresentationModule.module,
                    ServiceModule.module,
                    StorageModule.module,
                    FeatureModule.module
                )
            }
        }
    }
}
