/*
 * Acts as a module-setup lambda chosen by kind. Kind 0 only checks that its argument is a
 * SetupScope. Any other kind registers two definitions on a DependencyModule under the root scope
 * qualifier. The first is a singleton from SingleBuilder(2) bound to SingletonContract, and the
 * second is a factory from FactoryBuilder(2) bound to FactoryContract.
 */
package unnamed

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

internal class ModuleDefinitionInvoker(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any other argument; nothing else happens
                // for this kind.
                p1 as SetupScope
            }

            else -> {
                val module = p1 as DependencyModule
                val singleDefinition = AppModuleDefinitions.SingleBuilder(2)
                val qualifier = RootScope.qualifier
                val singleSpec = DefinitionSpec(
                        qualifier,
                        ClassKeys.of(SingletonComponent::class.java),
                        null,
                        singleDefinition,
                        Kind.Singleton,
                        emptyList()
                )
                val singleProvider = SingletonProvider(singleSpec)
                module.registerFactory(singleProvider)
                // Only modules flagged createdAtStart hand the singleton to prepareEager, and the
                // factory never goes there.
                if (module.createdAtStart) {
                    module.prepareEager(singleProvider)
                }
                // Also binds the registered singleton to SingletonContract.
                Bindings.bind(
                        SingleRegistration.register(module, singleProvider, null),
                        ClassKeys.of(SingletonContract::class.java)
                )
                val factoryDefinition = AppModuleDefinitions.FactoryBuilder(2)
                val factorySpec = DefinitionSpec(
                        qualifier,
                        ClassKeys.of(FactoryComponent::class.java),
                        null,
                        factoryDefinition,
                        Kind.Factory,
                        emptyList()
                )
                val factoryProvider = FactoryInstanceFactory(factorySpec)
                Bindings.bind(
                        FactoryRegistration.register(module, factoryProvider, module, factoryProvider, null),
                        ClassKeys.of(FactoryContract::class.java)
                )
            }
        }
    }
}
