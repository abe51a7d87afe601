/*
 * Fills a dependency module with factory definitions and picks one of two sets by the variant
 * given at construction. Each definition is built the same way: a factory lambda, then a
 * DefinitionSpec under the root qualifier with Kind.Factory and an empty list. That is wrapped in
 * a FactoryInstanceFactory and registered on the module. Variant 0 registers the Items data
 * source, mapper, repository, interactor, formatter and tracker. Any other variant registers the
 * settings repository and data source, and also binds the data source to SettingsProvider.
 */
package unnamed

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

class KoinModuleLambda(val variant: Int) : Function1<DiModule, Unit> {
    override fun invoke(module: DiModule) {
        when (variant) {
            // Only 0 selects this branch; every other value, negative ones included, falls through
            // to the settings branch.
            0 -> {
                val dataSourceFactory = ItemsDataSourceFactory(0)
                val rootQualifier = ScopeRegistry.rootQualifier
                // Factory kind makes the container build a new instance on each request instead of
                // keeping one.
                val kind = Kind.Factory
                val dataSourceDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(ItemsDataSource::class.java), null, dataSourceFactory, kind, emptyList())
                val dataSourceProvider = FactoryInstanceFactory(dataSourceDefinition)
                module.register(dataSourceProvider)
                // The data source and mapper factories get argument 0, while every later Items
                // factory gets 2.
                val mapperFactory = ItemsMapperFactory(0)
                val mapperDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(ItemsMapper::class.java), null, mapperFactory, kind, emptyList())
                val mapperProvider = FactoryInstanceFactory(mapperDefinition)
                module.register(mapperProvider)
                val repositoryFactory = ItemsFactories.RepositoryFactory(2)
                val repositoryDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(ItemsRepository::class.java), null, repositoryFactory, kind, emptyList())
                val repositoryProvider = FactoryInstanceFactory(repositoryDefinition)
                module.register(repositoryProvider)
                // The repository, interactor, formatter and tracker each go through applyOptions
                // after registration, with a null second argument. The data source and mapper do
                // not.
                applyOptions(ModuleDefinition(module, repositoryProvider), null)
                val interactorFactory = ItemsFactories.InteractorFactory(2)
                val interactorDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(ItemsInteractor::class.java), null, interactorFactory, kind, emptyList())
                val interactorProvider = FactoryInstanceFactory(interactorDefinition)
                module.register(interactorProvider)
                applyOptions(ModuleDefinition(module, interactorProvider), null)
                val formatterFactory = ItemsFactories.FormatterFactory(2)
                val formatterDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(ItemsFormatter::class.java), null, formatterFactory, kind, emptyList())
                val formatterProvider = FactoryInstanceFactory(formatterDefinition)
                module.register(formatterProvider)
                applyOptions(ModuleDefinition(module, formatterProvider), null)
                val trackerFactory = ItemsFactories.TrackerFactory(2)
                val trackerDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(ItemsTracker::class.java), null, trackerFactory, kind, emptyList())
                val trackerProvider = FactoryInstanceFactory(trackerDefinition)
                module.register(trackerProvider)
                applyOptions(ModuleDefinition(module, trackerProvider), null)
            }
            else -> {
                // Reads the settings module holder; the value itself is not used.
                SettingsModule.module
                // The repository is registered before the data source, and each takes the same
                // DefinitionSpec steps as the Items branch.
                val repositoryFactory = SettingsModule.RepositoryFactory(2)
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Factory
                val repositoryDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(SettingsRepository::class.java), null, repositoryFactory, kind, emptyList())
                val repositoryProvider = FactoryInstanceFactory(repositoryDefinition)
                module.register(repositoryProvider)
                applyOptions(ModuleDefinition(module, repositoryProvider), null)
                val dataSourceFactory = SettingsModule.DataSourceFactory(2)
                val dataSourceDefinition = DefinitionSpec(rootQualifier, kotlinClassOf(SettingsDataSource::class.java), null, dataSourceFactory, kind, emptyList())
                val dataSourceProvider = FactoryInstanceFactory(dataSourceDefinition)
                // Instead of module.register, the data source goes through registerFactory, which
                // receives the module and the provider twice. Its result is then bound to
                // SettingsProvider through bindType.
                bindType(registerFactory(module, dataSourceProvider, module, dataSourceProvider, null), kotlinClassOf(SettingsProvider::class.java))
            }
        }
    }
}
