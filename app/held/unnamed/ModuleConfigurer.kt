/*
 * Fills a dependency-injection module in one of two ways, chosen by the variant passed at
 * construction. Variant 0 includes five shared modules and registers a singleton AppComponent
 * definition. Any other variant registers factory definitions for the content repository, use case
 * and mapper. Each definition is built against the root qualifier, wrapped in a factory and
 * registered on the module.
 */
package unnamed

import org.koin.core.definition.Kind

class ModuleConfigurer(private val variant: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The argument must be a DiModule, or the cast throws ClassCastException.
                val module = p1 as DiModule
                module.include(AppCoreModule.module)
                module.include(CommonModule.module)
                module.include(SharedModule.module)
                module.include(PlatformModule.module)
                module.include(ContentModule.module)
                // Kind.Singleton keeps one created instance, unlike the Kind.Factory definitions
                // in the other branch.
                val definition = DefinitionSpec(
                    ScopeRegistry.rootQualifier,
                    AppComponent::class,
                    null,
                    AppComponentDefinition(2),
                    Kind.Singleton,
                    emptyList(),
                )
                val factory = SingletonFactory(definition)
                module.register(factory)
                // The singleton is also queued for eager creation, but only when the module is
                // marked to create its definitions at start.
                if (module.createdAtStart) {
                    module.registerEager(factory)
                }
                DefinitionOptions.configure(DefinitionBinding(module, factory), null)
            }

            else -> {
                val module = p1 as DiModule
                val qualifier = ScopeRegistry.rootQualifier
                // Kind.Factory definitions produce a new instance on every request.
                val repositoryDefinition = DefinitionSpec(
                    qualifier,
                    ContentRepository::class,
                    null,
                    ContentRepositoryDefinition(2),
                    Kind.Factory,
                    emptyList(),
                )
                val repositoryFactory = InstanceFactory(repositoryDefinition)
                module.register(repositoryFactory)
                DefinitionOptions.configure(DefinitionBinding(module, repositoryFactory), null)

                val useCaseDefinition = DefinitionSpec(
                    qualifier,
                    ContentUseCase::class,
                    null,
                    ContentUseCaseDefinition(2),
                    Kind.Factory,
                    emptyList(),
                )
                val useCaseFactory = InstanceFactory(useCaseDefinition)
                module.register(useCaseFactory)
                DefinitionOptions.configure(DefinitionBinding(module, useCaseFactory), null)

                val mapperDefinition = DefinitionSpec(
                    qualifier,
                    ContentMapper::class,
                    null,
                    ContentMapperDefinition(0),
                    Kind.Factory,
                    emptyList(),
                )
                val mapperFactory = InstanceFactory(mapperDefinition)
                module.register(mapperFactory)
            }
        }
    }
}
