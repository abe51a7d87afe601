/*
 * Registers four bean definitions into the module passed to invoke: a view model, a service
 * holder, a player repository and a repository holder. Each one pairs a fresh
 * FactoryInstanceFactory with a BeanDefinition that holds its own builder object. The view model
 * is only registered. The other three are each wrapped with the module in a ModuleDefinition and
 * passed to applyOptions right after registration.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import org.koin.core.instance.FactoryInstanceFactory
/**
 * Every definition below uses the root scope qualifier and Kind.Factory. Each is registered
 * before any options are applied to it.
 */
class ModuleInitializer3 : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        with(module) {
            // The qualifier is read once and shared by all four definitions.
            val qualifier = ScopeRegistry.rootScopeQualifier
            // The null argument leaves each definition without a named qualifier, so each type
            // resolves by its class alone.
            val viewModelFactory = FactoryInstanceFactory(
                BeanDefinition(
                    qualifier,
                    BaseViewModel2::class,
                    null,
                    ViewModelDefinition(),
                    Kind.Factory,
                    DefinitionOptions
                )
            )
            // Unlike the three definitions below, this one receives no applyOptions call.
            registerFactory(viewModelFactory)
            val serviceHolderFactory = FactoryInstanceFactory(
                BeanDefinition(
                    qualifier,
                    ServiceHolder3::class,
                    null,
                    RepositoryFactory(2),
                    Kind.Factory,
                    DefinitionOptions
                )
            )
            registerFactory(serviceHolderFactory)
            // The wrapper ties this module to the factory just registered, and null is passed as
            // the options argument.
            applyOptions(ModuleDefinition(this, serviceHolderFactory), null)
            val playerRepositoryFactory = FactoryInstanceFactory(
                BeanDefinition(
                    qualifier,
                    PlayerRepository::class,
                    null,
                    ProviderFactory(2),
                    Kind.Factory,
                    DefinitionOptions
                )
            )
            registerFactory(playerRepositoryFactory)
            applyOptions(ModuleDefinition(this, playerRepositoryFactory), null)
            val repositoryHolderFactory = FactoryInstanceFactory(
                BeanDefinition(
                    qualifier,
                    RepositoryHolder::class,
                    null,
                    UseCaseFactory(2),
                    Kind.Factory,
                    DefinitionOptions
                )
            )
            registerFactory(repositoryHolderFactory)
            applyOptions(ModuleDefinition(this, repositoryHolderFactory), null)
        }
    }
}
