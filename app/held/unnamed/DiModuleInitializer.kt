/*
 * Fills a dependency-injection module with fifteen Koin factory definitions, one per service type,
 * each built around a creator from ModuleFactories. Every definition takes the same path: a
 * BeanDefinition in the root scope keyed by the type's KClass, wrapped in a
 * FactoryInstanceFactory, then added to the module. Thirteen are registered directly and passed to
 * onOptions with no options. The two anchor types instead go through
 * ModuleRegistration.registerFactory and are then bound to their contract type. invoke only
 * declares definitions; the creators run later, when a type is requested.
 */
package unnamed

import kotlin.jvm.functions.Function1
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind

/**
 * As a Function1 over ModuleDefinition, an instance can be called directly with the module it
 * should fill, and each call adds the same definitions again.
 */
class DiModuleInitializer : Function1<ModuleDefinition, Unit> {
    // Registers each factory definition in the root scope; two of them are also bound to an extra type.
    override fun invoke(module: ModuleDefinition) {
        // The color theme mapper block sets the pattern that every later block repeats, reusing
        // the three shared values below.
        val colorThemeMapperFactory = ModuleFactories.CreateColorThemeMapper(2)
        // Every definition in this method uses this scope qualifier, so all of them live in the
        // root scope rather than a named child scope.
        val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
        // Factory kind means a new instance is built on each resolution instead of one cached
        // instance being reused.
        val factoryKind = Kind.Factory
        // Definitions start with no secondary types. Only the two anchor blocks add one later,
        // through DefinitionBinding.bind.
        val noSecondaryTypes = EmptyList
        // The primary type is the key a consumer resolves by, so each block must pass the exact
        // class that callers request.
        val colorThemeMapperClass = ClassLookup.kotlinClassOf(ColorThemeMapper::class.java)
        // The null third argument is the definition's own qualifier. These types are therefore
        // resolved by type alone, and two definitions for the same class here would clash.
        val colorThemeMapperDefinition = BeanDefinition(rootQualifier, colorThemeMapperClass, null, colorThemeMapperFactory, factoryKind, noSecondaryTypes)
        val colorThemeMapperInstance = FactoryInstanceFactory(colorThemeMapperDefinition)
        // The definition is registered before onOptions runs, so the KoinDefinition handed to it
        // refers to a factory the module already holds.
        module.register(colorThemeMapperInstance)
        CommonExtensions.onOptions(KoinDefinition(module, colorThemeMapperInstance), null)

        val syncFactory = ModuleFactories.CreateSync(2)
        val syncClass = ClassLookup.kotlinClassOf(Sync::class.java)
        val syncDefinition = BeanDefinition(rootQualifier, syncClass, null, syncFactory, factoryKind, noSecondaryTypes)
        val syncInstance = FactoryInstanceFactory(syncDefinition)
        module.register(syncInstance)
        CommonExtensions.onOptions(KoinDefinition(module, syncInstance), null)

        val poolFactory = ModuleFactories.CreatePool(2)
        val poolClass = ClassLookup.kotlinClassOf(Pool::class.java)
        val poolDefinition = BeanDefinition(rootQualifier, poolClass, null, poolFactory, factoryKind, noSecondaryTypes)
        val poolInstance = FactoryInstanceFactory(poolDefinition)
        module.register(poolInstance)
        CommonExtensions.onOptions(KoinDefinition(module, poolInstance), null)

        val sessionHolderFactory = ModuleFactories.CreateSessionHolder(2)
        val sessionHolderClass = ClassLookup.kotlinClassOf(SessionHolder::class.java)
        val sessionHolderDefinition = BeanDefinition(rootQualifier, sessionHolderClass, null, sessionHolderFactory, factoryKind, noSecondaryTypes)
        val sessionHolderInstance = FactoryInstanceFactory(sessionHolderDefinition)
        module.register(sessionHolderInstance)
        CommonExtensions.onOptions(KoinDefinition(module, sessionHolderInstance), null)

        val screenDependenciesFactory = ModuleFactories.CreateScreenDependencies(2)
        val screenDependenciesClass = ClassLookup.kotlinClassOf(ScreenDependencies::class.java)
        val screenDependenciesDefinition = BeanDefinition(rootQualifier, screenDependenciesClass, null, screenDependenciesFactory, factoryKind, noSecondaryTypes)
        val screenDependenciesInstance = FactoryInstanceFactory(screenDependenciesDefinition)
        module.register(screenDependenciesInstance)
        CommonExtensions.onOptions(KoinDefinition(module, screenDependenciesInstance), null)

        val baseAnchorFactory = ModuleFactories.CreateBaseAnchor(2)
        val baseAnchorClass = ClassLookup.kotlinClassOf(BaseAnchor::class.java)
        val baseAnchorDefinition = BeanDefinition(rootQualifier, baseAnchorClass, null, baseAnchorFactory, factoryKind, noSecondaryTypes)
        val baseAnchorInstance = FactoryInstanceFactory(baseAnchorDefinition)
        // BaseAnchor is registered through registerFactory, and the returned definition is then
        // bound to BaseAnchorContract. A request for either BaseAnchor or BaseAnchorContract then
        // reaches this factory.
        DefinitionBinding.bind(ModuleRegistration.registerFactory(module, baseAnchorInstance, module, baseAnchorInstance, null), ClassLookup.kotlinClassOf(BaseAnchorContract::class.java))

        val sessionFactory = ModuleFactories.CreateSession(2)
        val sessionClass = ClassLookup.kotlinClassOf(Session::class.java)
        val sessionDefinition = BeanDefinition(rootQualifier, sessionClass, null, sessionFactory, factoryKind, noSecondaryTypes)
        val sessionInstance = FactoryInstanceFactory(sessionDefinition)
        module.register(sessionInstance)
        CommonExtensions.onOptions(KoinDefinition(module, sessionInstance), null)

        val parserFactory = ModuleFactories.CreateParser(2)
        val parserClass = ClassLookup.kotlinClassOf(Parser::class.java)
        val parserDefinition = BeanDefinition(rootQualifier, parserClass, null, parserFactory, factoryKind, noSecondaryTypes)
        val parserInstance = FactoryInstanceFactory(parserDefinition)
        module.register(parserInstance)
        CommonExtensions.onOptions(KoinDefinition(module, parserInstance), null)

        val rendererFactory = ModuleFactories.CreateRenderer(2)
        val rendererClass = ClassLookup.kotlinClassOf(Renderer::class.java)
        val rendererDefinition = BeanDefinition(rootQualifier, rendererClass, null, rendererFactory, factoryKind, noSecondaryTypes)
        val rendererInstance = FactoryInstanceFactory(rendererDefinition)
        module.register(rendererInstance)
        CommonExtensions.onOptions(KoinDefinition(module, rendererInstance), null)

        // Only the concrete DefaultTimeSource class is registered, with no bound contract, so a
        // caller has to request exactly that class.
        val timeSourceFactory = ModuleFactories.CreateDefaultTimeSource(2)
        val timeSourceClass = ClassLookup.kotlinClassOf(DefaultTimeSource::class.java)
        val timeSourceDefinition = BeanDefinition(rootQualifier, timeSourceClass, null, timeSourceFactory, factoryKind, noSecondaryTypes)
        val timeSourceInstance = FactoryInstanceFactory(timeSourceDefinition)
        module.register(timeSourceInstance)
        CommonExtensions.onOptions(KoinDefinition(module, timeSourceInstance), null)

        val presenterFactory = ModuleFactories.CreatePresenter(2)
        val presenterClass = ClassLookup.kotlinClassOf(Presenter::class.java)
        val presenterDefinition = BeanDefinition(rootQualifier, presenterClass, null, presenterFactory, factoryKind, noSecondaryTypes)
        val presenterInstance = FactoryInstanceFactory(presenterDefinition)
        module.register(presenterInstance)
        CommonExtensions.onOptions(KoinDefinition(module, presenterInstance), null)

        val cacheFactory = ModuleFactories.CreateCache(2)
        val cacheClass = ClassLookup.kotlinClassOf(Cache::class.java)
        val cacheDefinition = BeanDefinition(rootQualifier, cacheClass, null, cacheFactory, factoryKind, noSecondaryTypes)
        val cacheInstance = FactoryInstanceFactory(cacheDefinition)
        module.register(cacheInstance)
        CommonExtensions.onOptions(KoinDefinition(module, cacheInstance), null)

        val cursorFactory = ModuleFactories.CreateCursor(2)
        // The key is Cursor2, so a consumer must ask for Cursor2 to get what CreateCursor builds.
        val cursorClass = ClassLookup.kotlinClassOf(Cursor2::class.java)
        val cursorDefinition = BeanDefinition(rootQualifier, cursorClass, null, cursorFactory, factoryKind, noSecondaryTypes)
        val cursorInstance = FactoryInstanceFactory(cursorDefinition)
        module.register(cursorInstance)
        CommonExtensions.onOptions(KoinDefinition(module, cursorInstance), null)

        val storeFactory = ModuleFactories.CreateStore(2)
        val storeClass = ClassLookup.kotlinClassOf(Store::class.java)
        val storeDefinition = BeanDefinition(rootQualifier, storeClass, null, storeFactory, factoryKind, noSecondaryTypes)
        val storeInstance = FactoryInstanceFactory(storeDefinition)
        module.register(storeInstance)
        CommonExtensions.onOptions(KoinDefinition(module, storeInstance), null)

        val anchorFactory = ModuleFactories.CreateAnchor(2)
        val anchorClass = ClassLookup.kotlinClassOf(Anchor::class.java)
        val anchorDefinition = BeanDefinition(rootQualifier, anchorClass, null, anchorFactory, factoryKind, noSecondaryTypes)
        val anchorInstance = FactoryInstanceFactory(anchorDefinition)
        // Anchor follows the BaseAnchor path: registered through registerFactory, then bound to
        // AnchorContract so it can also be resolved by that type.
        DefinitionBinding.bind(ModuleRegistration.registerFactory(module, anchorInstance, module, anchorInstance, null), ClassLookup.kotlinClassOf(AnchorContract::class.java))
    }
}
