/*
 * Fills a dependency module with five factory definitions and two singletons, each built as a
 * root-scope BeanDefinition with no qualifier and then bound to an interface, and finally includes
 * two further modules. Factories, marked Kind.Factory, yield a new implementation per lookup. The
 * singletons, EmptyMatchDataSource and BettingFlag, are registered by primary type and passed to
 * prepareCreationAtStart when the module's createdAtStart flag is set.
 */
package unnamed

import kotlin.Unit
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

class DependencyModuleConfig : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        // Lookups of MessageBuilder get a fresh MessageBuilderImpl each time; the empty list means
        // the interface is attached through the binding below, not through the definition itself.
        val instanceFactory =
            FactoryInstance(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        MessageBuilderImpl::class,
                        null,
                        MessageBuilderDefinition(2),
                        Kind.Factory,
                        emptyList(),
                    ),
            )
        DefinitionBinder.bind(
            FactoryOptionsBuilder.create(module, instanceFactory, module, instanceFactory, null),
            MessageBuilder::class,
        )

        // Same factory pattern: ArticleBettingFilter is resolved as BettingFilter.
        val instanceFactory2 =
            FactoryInstance(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        ArticleBettingFilter::class,
                        null,
                        BettingFilterDefinition(2),
                        Kind.Factory,
                        emptyList(),
                    ),
            )
        DefinitionBinder.bind(
            FactoryOptionsBuilder.create(module, instanceFactory2, module, instanceFactory2, null),
            BettingFilter::class,
        )

        // Kind.Singleton with SingleInstanceFactory keeps one EmptyMatchDataSource shared by every
        // lookup.
        val singletonInstanceFactory =
            SingleInstanceFactory<EmptyMatchDataSource>(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        EmptyMatchDataSource::class,
                        null,
                        MatchDataSourceDefinition(2),
                        Kind.Singleton,
                        emptyList(),
                    ),
            )
        // Unlike the factories, each singleton is registered by primary type before it is bound.
        module.registerPrimaryType(singletonInstanceFactory)
        // Read once and reused for the BettingFlag singleton, so both singletons get the same
        // prepareCreationAtStart treatment.
        val createdAtStart = module.createdAtStart
        if (createdAtStart) {
            module.prepareCreationAtStart(singletonInstanceFactory)
        }
        // Exposes the EmptyMatchDataSource singleton as MatchDataSource; this binding is built
        // with FlowFactories.create, while BettingFlag's uses KoinDefinition directly.
        DefinitionBinder.bind(
            FlowFactories.create(
                context = module,
                instance = singletonInstanceFactory,
                function1 = null,
            ),
            MatchDataSource::class,
        )

        val singletonInstanceFactory2 =
            SingleInstanceFactory<BettingFlag>(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        BettingFlag::class,
                        null,
                        BettingFlagDefinition(1),
                        Kind.Singleton,
                        emptyList(),
                    ),
            )
        module.registerPrimaryType(singletonInstanceFactory2)
        if (createdAtStart) {
            module.prepareCreationAtStart(singletonInstanceFactory2)
        }
        // Requests for MonetizationStatus return the single shared BettingFlag.
        DefinitionBinder.bind(
            KoinDefinition(
                module,
                singletonInstanceFactory2,
            ),
            MonetizationStatus::class,
        )

        // Factory: NullStringProvider is resolved as StringProvider2.
        val instanceFactory3 =
            FactoryInstance(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        NullStringProvider::class,
                        null,
                        StringProviderDefinition(2),
                        Kind.Factory,
                        emptyList(),
                    ),
            )
        DefinitionBinder.bind(
            FactoryOptionsBuilder.create(module, instanceFactory3, module, instanceFactory3, null),
            StringProvider2::class,
        )

        // Factory: NoOpFilter is resolved as ZumaFilter.
        val instanceFactory4 =
            FactoryInstance(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        NoOpFilter::class,
                        null,
                        ZumaFilterDefinition(2),
                        Kind.Factory,
                        emptyList(),
                    ),
            )
        DefinitionBinder.bind(
            FactoryOptionsBuilder.create(module, instanceFactory4, module, instanceFactory4, null),
            ZumaFilter::class,
        )

        // Factory: DefaultMatchFactory, built through EmptyStringMapProviderFactory, is resolved
        // as MatchFactory.
        val instanceFactory5 =
            FactoryInstance(
                beanDefinition =
                    BeanDefinition(
                        rootScopeQualifier,
                        DefaultMatchFactory::class,
                        null,
                        EmptyStringMapProviderFactory(2),
                        Kind.Factory,
                        emptyList(),
                    ),
            )
        DefinitionBinder.bind(
            FactoryOptionsBuilder.create(module, instanceFactory5, module, instanceFactory5, null),
            MatchFactory::class,
        )

        // Loading this module also loads the definitions of ServiceModules.module and
        // DependencyModule7.module.
        module.include(ServiceModules.module)
        module.include(DependencyModule7.module)
    }
}
