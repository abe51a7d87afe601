/*
 * Fills a Koin-style Module with dependency definitions, or reads homePage from a query result,
 * depending on the int the instance is built with. In branch 0, eleven definitions are built on
 * the Module: nine have kind Singleton inside ScopedInstance and two have kind Factory inside
 * FactoryInstance. Seven singletons go through ModuleBinding.createBoundFlow and then bind to one
 * extra type. Two singletons go through ModuleDsl.registerFactory wrapped in DefinitionWrapper,
 * with no extra bind. Each singleton is passed to register, and to registerEager when the Module's
 * createdAtStart flag is set, before it is handed on. The two factories skip both calls.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

import org.koin.core.definition.Kind
/**
 * kind is fixed for the life of an instance, and it is tested again on every invoke. The type is
 * the bare function type (Any?) -> Any?, so the compiler checks neither the argument nor the
 * result, and callers must cast the return value themselves.
 */
internal class ModuleInitializer5(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind picks the behaviour: 0 fills a Module with definitions and returns Unit, and any other
     * value reads homePage from GetTrendingQuery.Data. A wrong argument type throws
     * ClassCastException.
     */
    override operator fun invoke(it: Any?): Any? =
        when (kind) {
            // Every definition below uses the root scope qualifier, a null secondary qualifier and
            // empty options. They differ only in type, factory, kind and the extra bind.
            0 -> {
                (it as Module).apply {
                    // Singleton definitions follow one pattern: register, then registerEager when
                    // the module has createdAtStart set, then bind an extra type. Four of them
                    // bind to Lifecycle: this one, AmazonAdsInitializer, OmSdkLoader and
                    // LiveRampAtsInitializer.
                    ModuleBinding.createBoundFlow(
                        this,
                        ScopedInstance(
                            beanDefinition =
                                BeanDefinition(
                                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                    primaryQualifier = GoogleAdsInitializer::class,
                                    secondaryQualifier = null,
                                    create =
                                        FactoryC(2),
                                    kind = Kind.Singleton,
                                    options = emptyList(),
                                ),
                        ).also {
                            // register runs before registerEager, so an eager definition has
                            // already been registered.
                            register(it)
                            // createdAtStart is read from the Module that apply exposes as the
                            // receiver. The single flag therefore decides eager registration for
                            // every singleton in this block.
                            if (createdAtStart) registerEager(it)
                        },
                        secondaryQualifier = null,
                    ).bind(Lifecycle::class)
                    // Same pattern as above, also bound to Lifecycle.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = AmazonAdsInitializer::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryD(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // Inside also, it is the ScopedInstance just built, and it shadows
                                // invoke's own parameter it, which is the Module. register itself
                                // resolves against the apply receiver.
                                register(it)
                                // also returns its receiver unchanged. The same ScopedInstance
                                // that was registered is therefore what createBoundFlow receives,
                                // and the bind below applies to it.
                                if (createdAtStart) registerEager(it)
                            },
                            secondaryQualifier = null,
                        ).bind(Lifecycle::class)
                    // AdRequestConfigurer and AdViewFactory go through registerFactory with a
                    // DefinitionWrapper. They are registered the same way but get no extra bind
                    // call.
                    ModuleDsl.registerFactory(
                        DefinitionWrapper(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = AdRequestConfigurer::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryE(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // The registration runs while DefinitionWrapper's arguments are
                                // evaluated. It therefore finishes before registerFactory is
                                // called with the wrapper.
                                register(it)
                                // The definition's kind here is Singleton even though it takes the
                                // registerFactory path. Its eager registration follows the same
                                // createdAtStart rule as the bound singletons.
                                if (createdAtStart) registerEager(it)
                            },
                        ),
                        secondaryQualifier = null,
                    )
                    // Same registerFactory path as AdRequestConfigurer, with no extra bind.
                    ModuleDsl.registerFactory(
                        DefinitionWrapper(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = AdViewFactory::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryF(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // If register throws, neither registerEager nor registerFactory
                                // runs for AdViewFactory. The definitions added by earlier
                                // statements in this apply block stay in the Module.
                                register(it)
                                if (createdAtStart) registerEager(it)
                            },
                        ),
                        secondaryQualifier = null,
                    )
                    // ViewPreloader is bound to Preloader instead of Lifecycle.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = ViewPreloader::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryG(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // bind is called on the createBoundFlow result, so Preloader is
                                // attached only after register, and possibly registerEager, has
                                // already seen this definition.
                                register(it)
                                if (createdAtStart) registerEager(it)
                            },
                            secondaryQualifier = null,
                        ).bind(Preloader::class)
                    // OmSdkLoader is a singleton bound to Lifecycle like the ad initializers.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = OmSdkLoader::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryH(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // Every definition in this block names a different primary class,
                                // so none of the eleven entries repeats another's primary type.
                                register(it)
                                if (createdAtStart) registerEager(it)
                            },
                            secondaryQualifier = null,
                        ).bind(Lifecycle::class)
                    // AnalyticsTracker2 uses a FactoryInstance with kind Factory, so the register
                    // and registerEager step is absent here. It is bound to EventTracker.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            FactoryInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = AnalyticsTracker2::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryA(2),
                                        kind = Kind.Factory,
                                        options = emptyList(),
                                    ),
                            ),
                            secondaryQualifier = null,
                        ).bind(EventTracker::class)
                    // LiveRampAtsInitializer is a singleton bound to Lifecycle.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = LiveRampAtsInitializer::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryI(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // This is the last of the four Lifecycle-bound singletons. Of the
                                // eleven definitions, only the nine ScopedInstance ones pass
                                // through register.
                                register(it)
                                if (createdAtStart) registerEager(it)
                            },
                            secondaryQualifier = null,
                        ).bind(Lifecycle::class)
                    // ConsentManager is bound to ConsentSource.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = ConsentManager::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryJ(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // Like every factory object in this block, FactoryJ is constructed
                                // with the same argument 2. Only the factory class differs between
                                // the definitions.
                                register(it)
                                if (createdAtStart) registerEager(it)
                            },
                            secondaryQualifier = null,
                        ).bind(ConsentSource::class)
                    // AdMobInterstitialLauncher is bound to InterstitialAdLauncher.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            ScopedInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = AdMobInterstitialLauncher::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryK(2),
                                        kind = Kind.Singleton,
                                        options = emptyList(),
                                    ),
                            ).also {
                                // Apart from Lifecycle, which four definitions share, each extra
                                // bound type appears once here: Preloader, EventTracker,
                                // ConsentSource, InterstitialAdLauncher and LifecycleListener.
                                register(it)
                                // Only the NoOpLifecycleListener factory follows this. Because it
                                // never reaches register or registerEager, createdAtStart has no
                                // effect on it.
                                if (createdAtStart) registerEager(it)
                            },
                            secondaryQualifier = null,
                        ).bind(InterstitialAdLauncher::class)
                    // NoOpLifecycleListener is a FactoryInstance with kind Factory and is bound to
                    // LifecycleListener, with no register step.
                    ModuleBinding
                        .createBoundFlow(
                            this,
                            FactoryInstance(
                                beanDefinition =
                                    BeanDefinition(
                                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                                        primaryQualifier = NoOpLifecycleListener::class,
                                        secondaryQualifier = null,
                                        create =
                                            FactoryB(2),
                                        kind = Kind.Factory,
                                        options = emptyList(),
                                    ),
                            ),
                            secondaryQualifier = null,
                        ).bind(LifecycleListener::class)
                }
                // This branch returns Unit, not the module that apply yields.
                Unit
            }

            else -> (it as GetTrendingQuery.Data).homePage
        }
}
