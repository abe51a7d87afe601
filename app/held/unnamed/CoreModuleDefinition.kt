/*
 * Registers the app's core dependencies into a DependencyModule when invoked, using Koin bean
 * definitions that all sit in the root scope with no qualifier and no secondary types. Most
 * entries are Kind.Singleton, so the container keeps one instance of each; the configuration,
 * consent and service entries are Kind.Factory and produce a new instance per lookup. Singleton
 * entries go to registerFactory and, only for a root module, to addFactory as well, while factory
 * entries skip addFactory and some take extra binding steps. Each invocation also registers
 * activity lifecycle callbacks on the application, so every call adds another tracker and another
 * set of callbacks.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import kotlin.jvm.internal.Reflection
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

/**
 * Holds the application, which serves as the Context and Resources source and receives lifecycle
 * callbacks, and the settings object that is later handed out under the CzSupplier type.
 */
internal class CoreModuleDefinition(
    private val application: MainApplication,
    private val settings: CzSupplierImpl
) : Function1<DependencyModule, Unit> {

    /**
     * Steps run in source order; the tracker has to exist before its factory is built, because
     * TrackerProvider captures that exact instance.
     */
    override operator fun invoke(module: DependencyModule) {

        // The tracker is built here rather than lazily by its provider, so it is already receiving
        // callbacks before anything resolves it; the same object is wrapped by TrackerProvider
        // below, so injected code sees the instance that the callbacks update.
        val activityTracker = ActivityTracker(application)
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks(activityTracker))

        // Context is resolved from the application through ApplicationContextProvider, and
        // Resources below follows the same pattern from the same application.
        val contextFactory = SingleInstanceFactory<Context>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(Context::class.java),
                qualifier = null,
                definition = ApplicationContextProvider(
                    application
                ),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(contextFactory)
        // This isRoot check is repeated after every singleton registration: addFactory is reached
        // only for a root module, while registerFactory runs for every module.
        if (module.isRoot) {
            module.addFactory(contextFactory)
        }

        val resourcesFactory = SingleInstanceFactory<Resources>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(Resources::class.java),
                qualifier = null,
                definition = ResourcesProvider(
                    application
                ),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(resourcesFactory)
        if (module.isRoot) {
            module.addFactory(resourcesFactory)
        }


        val activityTrackerFactory = SingleInstanceFactory<ActivityTracker>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(ActivityTracker::class.java),
                qualifier = null,
                definition = TrackerProvider(
                    activityTracker
                ),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(activityTrackerFactory)
        if (module.isRoot) {
            module.addFactory(activityTrackerFactory)
        }


        // Registered under the CzSupplier type while the instance is the CzSupplierImpl passed to
        // the constructor; with secondaryTypes empty, this definition answers lookups for
        // CzSupplier only, not for CzSupplierImpl.
        val cosmicFlipFactory = SingleInstanceFactory<CzSupplier>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(
                    CzSupplier::class.java
                ),
                qualifier = null,
                definition = SettingsProvider(
                    settings
                ),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(cosmicFlipFactory)
        if (module.isRoot) {
            module.addFactory(cosmicFlipFactory)
        }

        // Unlike the Context and Resources providers, PreferencesProvider receives nothing from
        // this module.
        val sharedPreferencesFactory = SingleInstanceFactory<SharedPreferences>(
            definition = BeanDefinition<SharedPreferences>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(SharedPreferences::class.java),
                qualifier = null,
                definition = PreferencesProvider(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(sharedPreferencesFactory)
        if (module.isRoot) {
            module.addFactory(sharedPreferencesFactory)
        }

        val analyticsFactory = SingleInstanceFactory<AnalyticsLoggerHolder>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(
                    AnalyticsLoggerHolder::class.java
                ),
                qualifier = null,
                definition = AnalyticsLoggerProvider(0),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(analyticsFactory)
        if (module.isRoot) {
            module.addFactory(analyticsFactory)
        }

        // A Kind.Factory entry, so each resolution runs ConfigProvider again instead of reusing
        // one instance. It is never passed to addFactory, even for a root module; after
        // registerFactory it is wrapped in a KoinDefinition with this module and handed to
        // DefinitionBinding.bind with a null second argument.
        val remoteConfigFactory = FactoryInstance<ConfigHolder>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(ConfigHolder::class.java),
                qualifier = null,
                definition = ConfigProvider(2),
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(remoteConfigFactory)
        DefinitionBinding.bind(
            KoinDefinition(module, remoteConfigFactory),
            null
        )

        // The items, readiness and analytics session singletons follow the same pattern as the
        // entries above: register, then addFactory if the module is root.
        val existingItemsFactory = SingleInstanceFactory<ItemsAndLogger>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(ItemsAndLogger::class.java),
                qualifier = null,
                definition = ItemsProvider(),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(existingItemsFactory)
        if (module.isRoot) {
            module.addFactory(existingItemsFactory)
        }

        val readinessFactory = SingleInstanceFactory<CombinedReadiness>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(CombinedReadiness::class.java),
                qualifier = null,
                definition = ReadinessProvider(1),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(readinessFactory)
        if (module.isRoot) {
            module.addFactory(readinessFactory)
        }

        val analyticsSessionFactory = SingleInstanceFactory<AnalyticsSession>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(AnalyticsSession::class.java),
                qualifier = null,
                definition = AnalyticsSessionProvider(2),
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(analyticsSessionFactory)
        if (module.isRoot) {
            module.addFactory(analyticsSessionFactory)
        }

        // Also a per-lookup factory, but unlike the configuration entry it is only passed to
        // registerFactory, with no addFactory call and no extra binding.
        val consentFactory = FactoryInstance<ConsentManager2>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(ConsentManager2::class.java),
                qualifier = null,
                definition = ConsentProvider(1),
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
        )
        module.registerFactory(consentFactory)

        // The service factory is never passed to registerFactory directly. Instead,
        // FactoryOptionsBuilder.createDefinition receives the module and the factory, each twice,
        // plus null, and its result is bound together with the ServiceMarker class through
        // ModuleLoader.bind.
        val serviceFactory = FactoryInstance<ServiceHolder>(
            definition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                type = Reflection.getOrCreateKotlinClass(ServiceHolder::class.java),
                qualifier = null,
                definition = ServiceFactoryLambda2(2),
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            )
        )
        ModuleLoader.bind(
            FactoryOptionsBuilder.createDefinition(
                module,
                serviceFactory,
                module,
                serviceFactory,
                null
            ),
            Reflection.getOrCreateKotlinClass(
                ServiceMarker::class.java
            )
        )

    }

}
