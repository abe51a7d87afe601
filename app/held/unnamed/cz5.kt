/*
 * Builds the app's dependency bindings and hands them to the DependencyModule passed to invoke.
 * Each binding is made the same way: a definition object is wrapped in a BeanDefinition for one
 * type, and that bean is wrapped in an InstanceFactory or a SingleInstanceFactory. The factory
 * then reaches the module by one of three paths. Thirteen factories go through
 * module.registerFactory and ModuleDsl.registerFactory. Two singletons go through registerFactory,
 * plus addFactory when the module is root. Three factories go only through
 * FactoryDefinitions.define and ModuleLoader.include, which binds an extra type. The qualifier,
 * kinds and secondary type list are made once and shared by every bean.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import androidx.annotation.Keep

/**
 * Registers every binding below under the root scope qualifier, with no named qualifier and no
 * secondary types.
 */
class AppModule : Function1<DependencyModule, Unit> {
    /**
     * Every definition, bean and factory is created anew on each call, so two modules passed to
     * invoke get separate factory objects.
     */
    override fun invoke(module: DependencyModule) {
        // Most definitions are built with 2. EventBusDefinition is the only one built with no
        // argument.
        val contentServiceDefinition = ContentServiceDefinition(2)
        // Read once and used as the scope qualifier of all eighteen beans, so every binding here
        // lives in the same scope.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Sixteen of the eighteen beans use this kind. Only SessionManager and EventBus use
        // singletonKind.
        val factoryKind = Kind.Factory
        // One empty list is shared by all beans. Any extra type here is added only through
        // ModuleLoader.include, never through this list.
        val secondaryTypes = emptyList<KClass<*>>()
        // Factory beans give a new instance on every lookup.
        val contentServiceBean = BeanDefinition(rootQualifier, ContentService::class, null, contentServiceDefinition, factoryKind, secondaryTypes)
        // The factory class matches the bean's kind throughout this method: InstanceFactory goes
        // with Kind.Factory, and SingleInstanceFactory goes with Kind.Singleton.
        val contentServiceFactory = InstanceFactory(contentServiceBean)
        // The same factory object goes to both this call and the ModuleDsl call below. Both calls
        // use it, not a copy made from the bean.
        module.registerFactory(contentServiceFactory)
        // Each plain factory is added to the module and also passed to ModuleDsl.registerFactory.
        ModuleDsl.registerFactory(KoinDefinition(module, contentServiceFactory), null)

        // ContentRepository follows the same four steps as ContentService: definition, bean,
        // factory, then the two registrations.
        val contentRepositoryDefinition = ContentRepositoryDefinition(2)
        val contentRepositoryBean = BeanDefinition(rootQualifier, ContentRepository::class, null, contentRepositoryDefinition, factoryKind, secondaryTypes)
        val contentRepositoryFactory = InstanceFactory(contentRepositoryBean)
        module.registerFactory(contentRepositoryFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, contentRepositoryFactory), null)

        val sessionManagerDefinition = SessionManagerDefinition(2)
        // This kind is used only here and for EventBus.
        val singletonKind = Kind.Singleton
        // SessionManager is a singleton, so one instance is shared for each container.
        val sessionManagerBean = BeanDefinition(rootQualifier, SessionManager::class, null, sessionManagerDefinition, singletonKind, secondaryTypes)
        // SingleInstanceFactory is used here, while every Kind.Factory bean uses InstanceFactory.
        val sessionManagerFactory = SingleInstanceFactory(sessionManagerBean)
        module.registerFactory(sessionManagerFactory)
        // Read once and reused for EventBus further down. A change to module.isRoot after this
        // line would not be seen by that later check.
        val isRoot = module.isRoot
        // Singleton factories are also passed to addFactory, but only when the module is root.
        if (isRoot) {
            module.addFactory(sessionManagerFactory)
        }
        // SessionManager is additionally exposed as SessionProvider.
        ModuleLoader.include(SingleDefinitions.define(module, sessionManagerFactory, null), SessionProvider::class)

        // EventTracker is a plain factory, registered by the same two calls as ContentService.
        val eventTrackerDefinition = EventTrackerDefinition(2)
        val eventTrackerBean = BeanDefinition(rootQualifier, EventTracker::class, null, eventTrackerDefinition, factoryKind, secondaryTypes)
        val eventTrackerFactory = InstanceFactory(eventTrackerBean)
        module.registerFactory(eventTrackerFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, eventTrackerFactory), null)

        val feedMapperDefinition = FeedMapperDefinition(2)
        val feedMapperBean = BeanDefinition(rootQualifier, FeedMapper::class, null, feedMapperDefinition, factoryKind, secondaryTypes)
        val feedMapperFactory = InstanceFactory(feedMapperBean)
        module.registerFactory(feedMapperFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, feedMapperFactory), null)

        val timedFlowProviderDefinition = TimedFlowProviderDefinition(2)
        val timedFlowProviderBean = BeanDefinition(rootQualifier, TimedFlowProvider::class, null, timedFlowProviderDefinition, factoryKind, secondaryTypes)
        val timedFlowProviderFactory = InstanceFactory(timedFlowProviderBean)
        module.registerFactory(timedFlowProviderFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, timedFlowProviderFactory), null)

        val configLoaderDefinition = ConfigLoaderDefinition(2)
        val configLoaderBean = BeanDefinition(rootQualifier, ConfigLoader::class, null, configLoaderDefinition, factoryKind, secondaryTypes)
        // In this method configLoaderFactory is never passed to module.registerFactory. It reaches
        // the module only through FactoryDefinitions.define, which receives both the module and
        // the factory twice.
        val configLoaderFactory = InstanceFactory(configLoaderBean)
        // ConfigLoader skips registerFactory and ModuleDsl. It is defined through
        // FactoryDefinitions and bound to ConfigSourceFactory.
        ModuleLoader.include(
            FactoryDefinitions.define(module, configLoaderFactory, module, configLoaderFactory, null),
            ConfigSourceFactory::class
        )

        // EventBus is a singleton with no ModuleDsl registration and no extra binding type.
        val eventBusDefinition = EventBusDefinition()
        // Built with singletonKind like SessionManager. Unlike SessionManager, it gets no
        // SingleDefinitions or ModuleLoader call, so no type besides EventBus is attached to it
        // here.
        val eventBusBean = BeanDefinition(rootQualifier, EventBus::class, null, eventBusDefinition, singletonKind, secondaryTypes)
        val eventBusFactory = SingleInstanceFactory(eventBusBean)
        module.registerFactory(eventBusFactory)
        if (isRoot) {
            // Same root check as for SessionManager, using the isRoot value read earlier.
            module.addFactory(eventBusFactory)
        }

        // This first DataMapper factory is registered before the alternate one below, and both
        // take the same two registration calls.
        val dataMapperDefinition = DataMapperDefinition(2)
        val dataMapperBean = BeanDefinition(rootQualifier, DataMapper::class, null, dataMapperDefinition, factoryKind, secondaryTypes)
        val dataMapperFactory = InstanceFactory(dataMapperBean)
        module.registerFactory(dataMapperFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, dataMapperFactory), null)

        val alternateDataMapperDefinition = AlternateDataMapperDefinition(2)
        // This is a second DataMapper factory with the same type and the same null qualifier as
        // the one above. Keep that in mind when changing either of them.
        val alternateDataMapperBean = BeanDefinition(rootQualifier, DataMapper::class, null, alternateDataMapperDefinition, factoryKind, secondaryTypes)
        // The alternate factory is a separate InstanceFactory object, so each DataMapper
        // definition keeps its own factory.
        val alternateDataMapperFactory = InstanceFactory(alternateDataMapperBean)
        module.registerFactory(alternateDataMapperFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, alternateDataMapperFactory), null)

        // DateTimeZonePair is a plain factory registered by the usual two calls.
        val dateTimeZonePairDefinition = DateTimeZonePairDefinition(2)
        val dateTimeZonePairBean = BeanDefinition(rootQualifier, DateTimeZonePair::class, null, dateTimeZonePairDefinition, factoryKind, secondaryTypes)
        val dateTimeZonePairFactory = InstanceFactory(dateTimeZonePairBean)
        module.registerFactory(dateTimeZonePairFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, dateTimeZonePairFactory), null)

        val heroCardMapperDefinition = HeroCardMapperDefinition(2)
        val heroCardMapperBean = BeanDefinition(rootQualifier, HeroCardMapper::class, null, heroCardMapperDefinition, factoryKind, secondaryTypes)
        val heroCardMapperFactory = InstanceFactory(heroCardMapperBean)
        module.registerFactory(heroCardMapperFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, heroCardMapperFactory), null)

        // StatsRepository is a plain factory, with no extra type attached.
        val statsRepositoryDefinition = StatsRepositoryDefinition(2)
        val statsRepositoryBean = BeanDefinition(rootQualifier, StatsRepository::class, null, statsRepositoryDefinition, factoryKind, secondaryTypes)
        val statsRepositoryFactory = InstanceFactory(statsRepositoryBean)
        module.registerFactory(statsRepositoryFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, statsRepositoryFactory), null)

        val reporterDefinition = ReporterDefinition(2)
        val reporterBean = BeanDefinition(rootQualifier, Reporter::class, null, reporterDefinition, factoryKind, secondaryTypes)
        val reporterFactory = InstanceFactory(reporterBean)
        module.registerFactory(reporterFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, reporterFactory), null)

        // Like the other definitions except EventBus, AdParamsProviderDefinition is built with 2.
        val adParamsProviderDefinition = AdParamsProviderDefinition(2)
        val adParamsProviderBean = BeanDefinition(rootQualifier, AdParamsProvider::class, null, adParamsProviderDefinition, factoryKind, secondaryTypes)
        // In this method this factory is never passed to module.registerFactory or ModuleDsl. It
        // is handed only to FactoryDefinitions.define.
        val adParamsProviderFactory = InstanceFactory(adParamsProviderBean)
        // AdParamsProvider is bound to AdParamsFactory in the same way as ConfigLoader.
        ModuleLoader.include(
            FactoryDefinitions.define(module, adParamsProviderFactory, module, adParamsProviderFactory, null),
            AdParamsFactory::class
        )

        // NetworkClient and Network2 below are separate types, each with its own definition, bean
        // and factory.
        val networkClientDefinition = NetworkClientDefinition(2)
        val networkClientBean = BeanDefinition(rootQualifier, NetworkClient::class, null, networkClientDefinition, factoryKind, secondaryTypes)
        val networkClientFactory = InstanceFactory(networkClientBean)
        module.registerFactory(networkClientFactory)
        ModuleDsl.registerFactory(KoinDefinition(module, networkClientFactory), null)

        // Network2 is registered under its own type, through the same two calls as NetworkClient.
        val network2Definition = Network2Definition(2)
        val network2Bean = BeanDefinition(rootQualifier, Network2::class, null, network2Definition, factoryKind, secondaryTypes)
        val network2Factory = InstanceFactory(network2Bean)
        module.registerFactory(network2Factory)
        ModuleDsl.registerFactory(KoinDefinition(module, network2Factory), null)

        val localStorageDefinition = LocalStorageDefinition(2)
        val localStorageBean = BeanDefinition(rootQualifier, LocalStorage::class, null, localStorageDefinition, factoryKind, secondaryTypes)
        // This is the last of the three include-only factories, with Storage as the type that
        // ModuleLoader.include attaches.
        val localStorageFactory = InstanceFactory(localStorageBean)
        // LocalStorage is reached as Storage through the same FactoryDefinitions path.
        ModuleLoader.include(
            FactoryDefinitions.define(module, localStorageFactory, module, localStorageFactory, null),
            Storage::class
        )
    }
}
