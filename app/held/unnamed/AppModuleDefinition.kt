/*
 * Fills a dependency module with app-wide definitions: four singletons in the root scope, one
 * factory, and the included view-model module. Each singleton goes through the same steps. A
 * ComponentDefinition is wrapped in a SingletonProvider and indexed under its primary class. It is
 * prepared for eager creation when the module asks for that, and it is then bound to an extra
 * interface where one is given. All definitions share the root scope qualifier and an empty list
 * of secondary types.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

class AppModuleDefinition : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        val dualScopeDefinition = ServiceDefinitions.DualScopeProviderDefinition(2)
        val scopeQualifier = RootScope.qualifier
        val singleton = Kind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()
        val dualScopeFactory = SingletonProvider(
            ComponentDefinition(scopeQualifier, DefaultDualScopeProvider::class, null, dualScopeDefinition, singleton, secondaryTypes)
        )
        // Registers the provider under DefaultDualScopeProvider so that lookups by that class find
        // it.
        module.indexPrimaryType(dualScopeFactory)
        // Read once and reused for every singleton below; the factory registration skips this
        // step.
        val createdAtStart = module.createdAtStart
        if (createdAtStart) {
            module.prepareForCreationAtStart(dualScopeFactory)
        }
        // Also makes the same singleton resolvable as DualScopeProvider, so lookups by either
        // class share one instance.
        DefinitionBinder.bind(DefinitionBindings.create(module, dualScopeFactory, null), DualScopeProvider::class)

        val recordingDefinition = ServiceDefinitions.RecordingRegistryDefinition(2)
        val recordingFactory = SingletonProvider(
            ComponentDefinition(scopeQualifier, RecordingRegistry::class, null, recordingDefinition, singleton, secondaryTypes)
        )
        module.indexPrimaryType(recordingFactory)
        if (createdAtStart) {
            module.prepareForCreationAtStart(recordingFactory)
        }
        // RecordingRegistry is exposed to callers as RecordingRepository.
        DefinitionBinder.bind(DefinitionBindings.create(module, recordingFactory, null), RecordingRepository::class)

        val pairSupplierDefinition = ServiceDefinitions.PairSupplierDefinition(2)
        val pairSupplierFactory = SingletonProvider(
            ComponentDefinition(scopeQualifier, DefaultPairSupplier::class, null, pairSupplierDefinition, singleton, secondaryTypes)
        )
        module.indexPrimaryType(pairSupplierFactory)
        if (createdAtStart) {
            module.prepareForCreationAtStart(pairSupplierFactory)
        }
        DefinitionBinder.bind(DefinitionBindings.create(module, pairSupplierFactory, null), PairSupplier::class)

        val backend = Backend.Spox
        val firebaseDefinition = FirebaseServicesDefinition()
        val firebaseFactory = SingletonProvider(
            ComponentDefinition(scopeQualifier, FirebaseServices::class, null, firebaseDefinition, singleton, secondaryTypes)
        )
        // FirebaseServices is registered only under its own class, with no extra binding.
        module.indexPrimaryType(firebaseFactory)
        if (createdAtStart) {
            module.prepareForCreationAtStart(firebaseFactory)
        }

        val remoteConfigModule = RemoteConfigModule.module
        val remoteConfigDefinition = RemoteConfigStoreDefinition(0)
        // With Kind.Factory and FactoryInstanceFactory, each request builds a new
        // RemoteConfigStore instead of reusing a cached one, and it is never prepared for eager
        // creation.
        val remoteConfigFactory = FactoryInstanceFactory(
            ComponentDefinition(scopeQualifier, RemoteConfigStore::class, null, remoteConfigDefinition, Kind.Factory, secondaryTypes)
        )
        module.indexPrimaryType(remoteConfigFactory)

        // Pulls the view-model definitions into this module after the local ones.
        module.includes(ViewModelModules.viewModelModule)
    }
}
