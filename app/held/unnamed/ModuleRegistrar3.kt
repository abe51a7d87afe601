/*
 * Registers one root-scoped definition into a DependencyModule, chosen by moduleIndex: 0 registers
 * a factory for FactoryComponent, 1 a singleton SingleCache, and any other value a singleton
 * SharedComponent. Each definition is bound to its matching contract type. The factory case wraps
 * its definition in a PerCallProvider and hands it to FactoryRegistrar. The singleton cases wrap
 * theirs in a SingleProvider, add it to the module directly, and then link it through
 * DefinitionLinker.
 */
package unnamed

import org.koin.core.definition.Kind

class ModuleRegistrar3(val moduleIndex: Int) : (DependencyModule) -> Unit {

    override fun invoke(module: DependencyModule) {

        // Any index other than 0 or 1, negatives included, falls to the SharedComponent branch.
        when (moduleIndex) {

            0 -> {
                val definition = BeanEntry(
                    ScopeQualifiers.ROOT_QUALIFIER,
                    FactoryComponent::class,
                    null,
                    FactoryComponentDefinition(2),
                    Kind.Factory,
                    emptyList()
                )
                // The factory branch never consults eagerCreation. Only the singleton branches
                // call prepareForStart.
                val factory = PerCallProvider(definition)
                TypeBinder.bind(
                    FactoryRegistrar.register(module, factory, module, factory, null),
                    FactoryComponentContract::class
                )

            }

            1 -> {

                val definition = BeanEntry(
                    ScopeQualifiers.ROOT_QUALIFIER,
                    SingleCache::class,
                    null,
                    SingleCacheDefinition(2),
                    Kind.Singleton,
                    emptyList()
                )
                val factory = SingleProvider(definition)
                module.addFactory(factory)
                // The singleton is passed to prepareForStart only when the module asks for eager
                // creation. Otherwise it is just added to the module.
                if (module.eagerCreation) {
                    module.prepareForStart(factory)
                }
                // The value returned by the link is bound to SingleCacheContract.
                // SharedComponentContract is bound the same way in the last branch.
                TypeBinder.bind(DefinitionLinker.link(module, factory, null), SingleCacheContract::class)

            }


            else -> {
                val definition = BeanEntry(
                    ScopeQualifiers.ROOT_QUALIFIER,
                    SharedComponent::class,
                    null,
                    SharedComponentDefinition(2),
                    Kind.Singleton,
                    emptyList()
                )
                val factory = SingleProvider(definition)
                module.addFactory(factory)
                if (module.eagerCreation) {
                    module.prepareForStart(factory)
                }
                TypeBinder.bind(DefinitionLinker.link(module, factory, null), SharedComponentContract::class)

            }

        }
    }
}
