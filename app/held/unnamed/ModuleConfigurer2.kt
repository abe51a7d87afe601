/*
 * Koin module setup lambda whose behavior depends on kind. Kind 0 registers a singleton TabsStore
 * and a TabsViewModel factory under the root scope qualifier in the given module. Any other kind
 * sets isEnabled on a ConfigBuilder.
 */
package unnamed

import org.koin.core.definition.Kind

import org.koin.core.instance.SingleInstanceFactory
class ModuleConfigurer2(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when o is not a DiModule, and the
                // ConfigBuilder cast in the other branch behaves the same way.
                val module = o as DiModule
                val storeDefinition = TabsStoreDefinition()
                val rootQualifier = RootScope.qualifier
                val singletonKind = Kind.Singleton
                val storeClass = TabsStore::class
                val storeBean = BeanSpec(rootQualifier, storeClass, null, storeDefinition, singletonKind, emptyList())
                val storeFactory = SingleInstanceFactory(storeBean)
                module.registerFactory(storeFactory)
                // Only root modules also receive the store factory through addFactory, and the
                // view-model factory never gets this step.
                if (module.isRoot) module.addFactory(storeFactory)
                applyDefinitionOptions(ModuleDefinition(module, storeFactory), null)

                val viewModelDefinition = TabsViewModelDefinition()
                // Kind.Factory means Koin builds a new instance per lookup, unlike the Singleton
                // store above.
                val factoryKind = Kind.Factory
                val viewModelClass = TabsViewModel::class
                val viewModelBean = BeanSpec(rootQualifier, viewModelClass, null, viewModelDefinition, factoryKind, emptyList())
                val viewModelFactory = FactoryInstance(viewModelBean)
                module.registerFactory(viewModelFactory)
                // Definition options are applied after registration, with null passed as the
                // options.
                applyDefinitionOptions(ModuleDefinition(module, viewModelFactory), null)
            }
            else -> (o as ConfigBuilder).isEnabled = true
        }
    }
}
