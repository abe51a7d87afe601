/*
 * Registers five singleton definitions with a DependencyModule, all under the root scope
 * qualifier, with no name qualifier and an empty secondary-type list. Each definition follows the
 * same sequence. It wraps a DependencyDefinition in a SingletonFactory, registers it, and queues
 * it for eager creation when the module is created at start. Where needed, it then passes the
 * factory to the type-binding helpers. Registration comes before queueing, so an eager factory is
 * always one the module already holds.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.Kind

class DependencyModuleSetup : ((DependencyModule) -> Unit) {
    override fun invoke(dependencyModule: DependencyModule) {
        // These three values are shared by every definition below, so all five land in the same
        // scope with the same kind.
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()

        val remoteConfigFactory = SingletonFactory(
            DependencyDefinition(
                scopeQualifier, RemoteConfig::class, null,
                ConfigModule.RemoteConfigDefinition(2), kind, secondaryTypes
            )
        )
        dependencyModule.register(remoteConfigFactory)
        // Modules created at start also queue each singleton for eager creation.
        val createdAtStart = dependencyModule.createdAtStart
        if (createdAtStart) {
            dependencyModule.addEagerFactory(remoteConfigFactory)
        }
        // The remote config definition goes through applyOptions with a null argument rather than
        // through a type binding.
        applyOptions(ModuleDefinition(dependencyModule, remoteConfigFactory), null)

        val firstLaunchFlagFactory = SingletonFactory(
            DependencyDefinition(
                scopeQualifier, FirstLaunchFlag::class, null,
                ConfigModule.FirstLaunchFlagDefinition(2), kind, secondaryTypes
            )
        )
        dependencyModule.register(firstLaunchFlagFactory)
        if (createdAtStart) {
            dependencyModule.addEagerFactory(firstLaunchFlagFactory)
        }
        // The definition built around the same factory object is paired with Dismissible2, so the
        // extra type points at the registered singleton factory and not at a new one.
        bindType(createDefinition(dependencyModule, firstLaunchFlagFactory, null), Dismissible2::class)

        val dismissibleFlagFactory = SingletonFactory(
            DependencyDefinition(
                scopeQualifier, DismissibleFlag::class, null,
                ConfigModule.DismissibleFlagDefinition(2), kind, secondaryTypes
            )
        )
        dependencyModule.register(dismissibleFlagFactory)
        if (createdAtStart) {
            dependencyModule.addEagerFactory(dismissibleFlagFactory)
        }
        bindType(createDefinition(dependencyModule, dismissibleFlagFactory, null), DismissibleRegistry::class)

        val configLoaderFactory = SingletonFactory(
            DependencyDefinition(
                scopeQualifier, ConfigLoader::class, null,
                ConfigLoaderDefinitions(1), kind, secondaryTypes
            )
        )
        // ConfigLoader is the one definition that gets no extra type binding.
        dependencyModule.register(configLoaderFactory)
        if (createdAtStart) {
            dependencyModule.addEagerFactory(configLoaderFactory)
        }

        val remoteConfigSourceFactory = SingletonFactory(
            DependencyDefinition(
                scopeQualifier, FirebaseRemoteConfigSource::class, null,
                SettingsStoreDefinitions(2), kind, secondaryTypes
            )
        )
        dependencyModule.register(remoteConfigSourceFactory)
        if (createdAtStart) {
            dependencyModule.addEagerFactory(remoteConfigSourceFactory)
        }
        // The remote config source is paired with two additional types at once through bindTypes.
        bindTypes(
            createDefinition(dependencyModule, remoteConfigSourceFactory, null),
            arrayOf(SettingsStore::class, ValueSettingsStore::class)
        )
    }
}
