/*
 * Sets up Koin definitions, with the index given at construction choosing what it does with its
 * single argument. Index 0 treats the argument as a Module and registers an AppRouter factory.
 * Index 1 registers a SportsRepository factory and a WebSocketClient4 singleton on the Module,
 * then includes the service module. Any other index treats the argument as a BeanDefinition and
 * extends its secondary types. Every definition built here uses the root scope qualifier and no
 * qualifier.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import org.koin.core.instance.FactoryInstanceFactory
class KoinModuleInitializer2(private val moduleIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The argument must match the index. For example, passing a BeanDefinition with index 0
        // fails the Module cast with a ClassCastException.
        when (moduleIndex) {
            0 -> {
                val module = value as Module
                module.registerFactory(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.Companion.rootScopeQualifier,
                            primaryType = AppRouter::class,
                            qualifier = null,
                            definition = FactoryLambda(0),
                            kind = Kind.Factory,
                            secondaryTypes = DefinitionOptions.empty
                        )
                    )
                )
            }

            1 -> {
                val module = value as Module
                val defaultInstance = DefaultsHolder3.defaultInstance
                module.registerFactory(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            scopeQualifier = ScopeRegistry.Companion.rootScopeQualifier,
                            primaryType = SportsRepository::class,
                            qualifier = null,
                            definition = FactoryLambda(2),
                            kind = Kind.Factory,
                            secondaryTypes = DefinitionOptions.empty
                        )
                    )
                )
                // This definition is marked Kind.Singleton and is wrapped in SingletonProvider,
                // unlike the Kind.Factory definitions above.
                val singleton = SingletonProvider(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.Companion.rootScopeQualifier,
                        primaryType = WebSocketClient4::class,
                        qualifier = null,
                        definition = SingletonLambda(1),
                        kind = Kind.Singleton,
                        secondaryTypes = DefinitionOptions.empty
                    )
                )
                // The same provider object goes to both registerFactory and addFactory.
                module.registerFactory(singleton)
                module.addFactory(singleton)
                // Runs only after this block's own two definitions are registered.
                module.include(ServiceModuleHolder.serviceModule)
            }

            else -> {
                // Binds the definition to ListStore as an extra type.
                val beanDefinition = value as BeanDefinition<*>
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + ListStore::class
            }
        }
    }
}
