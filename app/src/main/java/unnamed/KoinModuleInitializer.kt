/*
 * Registers Koin definitions in the given module. Five notification-settings view models are
 * registered as factories, so each lookup builds a new instance. WonderPushConfigInitializer is
 * registered as a singleton and is also bound to AppInitializer. Each definition uses the root
 * scope qualifier, no named qualifier and an empty list of secondary types. Each one is built,
 * wrapped in its instance factory and registered on the module before it is passed on for options
 * or binding.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import unnamed.AppInitializer2 as AppInitializer
import unnamed.DefinitionBinding as FlowFactories
import unnamed.DefinitionBinding as ModuleLoader
import unnamed.ModuleDsl as ChainUtilsKt
import unnamed.NotificationsViewModel as NotificationsSettingsViewModel
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory

class KoinModuleInitializer : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        // All five view-model definitions below share rootQualifier, factoryKind and the empty
        // secondaryTypes. Only the class and the factory change between them.
        val settingsFactory = NotificationsSettingsViewModelFactory(2)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val factoryKind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val settingsClass = NotificationsSettingsViewModel::class
        // The null third argument leaves the definition without a named qualifier, so Koin
        // resolves it by class alone.
        val settingsDefinition = BeanDefinition(rootQualifier, settingsClass, null, settingsFactory, factoryKind, secondaryTypes)
        val settingsInstanceFactory = FactoryInstanceFactory(settingsDefinition)

        // The factory is registered first. applyOptions then receives the module and this same
        // instance factory, wrapped in a KoinDefinition.
        module.registerFactory(settingsInstanceFactory)

        // ChainUtilsKt is ModuleDsl under an import alias. It is called here with a null second
        // argument.
        ChainUtilsKt.applyOptions(KoinDefinition(module, settingsInstanceFactory), null)

        val tcpSettingsFactory = TcpNotificationsSettingsViewModelFactory(2)
        val tcpSettingsClass = TcpNotificationsSettingsViewModel::class
        val tcpSettingsDefinition = BeanDefinition(rootQualifier, tcpSettingsClass, null, tcpSettingsFactory, factoryKind, secondaryTypes)
        val tcpSettingsInstanceFactory = FactoryInstanceFactory(tcpSettingsDefinition)

        module.registerFactory(tcpSettingsInstanceFactory)

        ChainUtilsKt.applyOptions(KoinDefinition(module, tcpSettingsInstanceFactory), null)

        val matchesSettingsFactory = MatchesNotificationsSettingsViewModelFactory(2)
        val matchesSettingsClass = MatchesNotificationsSettingsViewModel::class
        val matchesSettingsDefinition = BeanDefinition(rootQualifier, matchesSettingsClass, null, matchesSettingsFactory, factoryKind, secondaryTypes)
        val matchesSettingsInstanceFactory = FactoryInstanceFactory(matchesSettingsDefinition)

        module.registerFactory(matchesSettingsInstanceFactory)

        ChainUtilsKt.applyOptions(KoinDefinition(module, matchesSettingsInstanceFactory), null)

        val teamSettingsFactory = TeamNotificationsSettingsViewModelFactory(2)
        val teamSettingsClass = TeamNotificationsSettingsViewModel::class
        val teamSettingsDefinition = BeanDefinition(rootQualifier, teamSettingsClass, null, teamSettingsFactory, factoryKind, secondaryTypes)
        val teamSettingsInstanceFactory = FactoryInstanceFactory(teamSettingsDefinition)

        module.registerFactory(teamSettingsInstanceFactory)

        ChainUtilsKt.applyOptions(KoinDefinition(module, teamSettingsInstanceFactory), null)

        val competitionSettingsFactory = CompetitionNotificationsSettingsViewModelFactory(2)
        val competitionSettingsClass = CompetitionNotificationsSettingsViewModel::class
        val competitionSettingsDefinition = BeanDefinition(rootQualifier, competitionSettingsClass, null, competitionSettingsFactory, factoryKind, secondaryTypes)
        val competitionSettingsInstanceFactory = FactoryInstanceFactory(competitionSettingsDefinition)

        module.registerFactory(competitionSettingsInstanceFactory)

        ChainUtilsKt.applyOptions(KoinDefinition(module, competitionSettingsInstanceFactory), null)

        // Unlike the view models, the initializer uses Kind.Singleton and SingleInstanceFactory,
        // so Koin keeps one instance instead of building one for each request.
        val initializerFactory = WonderPushConfigInitializerFactory(2)
        val singletonKind = Kind.Singleton
        val initializerClass = WonderPushConfigInitializer::class
        val initializerDefinition = BeanDefinition(rootQualifier, initializerClass, null, initializerFactory, singletonKind, secondaryTypes)
        val initializerInstanceFactory = SingleInstanceFactory(initializerDefinition)

        module.registerFactory(initializerInstanceFactory)

        // Only a root module also passes the singleton factory to addFactory, on top of the
        // registerFactory call above.
        if (module.isRoot) {
            module.addFactory(initializerInstanceFactory)
        }

        // FlowFactories and ModuleLoader are both DefinitionBinding under import aliases. The
        // bound definition makes the initializer singleton available under the AppInitializer type
        // as well, which is imported from AppInitializer2.
        val definition = FlowFactories.createBoundFlow(module, initializerInstanceFactory, null)
        ModuleLoader.bind(definition, AppInitializer::class)
    }
}
