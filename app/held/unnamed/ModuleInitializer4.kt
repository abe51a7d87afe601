/*
 * Registers dependency definitions in a Koin module, with the set picked by the integer variant
 * given at construction. The class is itself a function from Module to Unit, so it can be passed
 * wherever a module-building lambda is expected. Each definition is a BeanDefinition in the root
 * scope with a null qualifier and no secondary types. It is wrapped as a ScopedInstance when
 * singleton-kind or a FactoryInstance when factory-kind, and the two wrappers take different
 * registration paths. ModuleRegistry then adds extra lookup types, so one definition can be
 * resolved by an interface as well as by its own class.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * variant is read only in invoke, so it selects the branch on every call: 0 takes the full set,
 * and any other value, negatives included, takes the else branch.
 */
class ModuleInitializer4(
    val variant: Int,
) : (Module) -> Unit {
    /**
     * Variant 0 registers the preference, theme, width, string, locale, push, notification and
     * settings definitions; any other variant registers only the archive loader.
     */
    override fun invoke(module: Module) {
        when (variant) {
            0 -> {
                // PreferenceStore is the one singleton here whose factory gets no argument, and it
                // is given no extra lookup type through ModuleRegistry.
                val factory = BeanDefinition(
                    rootScopeQualifier,
                    PreferenceStore::class,
                    null,
                    KeyValueStoreFactory(),
                    Kind.Singleton,
                    emptyList(),
                ).let { ScopedInstance(it) }
                // Singleton definitions are registered with the module and, only when it is the
                // root module, also added through addFactory.
                module.registerFactory(factory)
                if (module.isRoot) module.addFactory(factory)
                val factory2 = BeanDefinition(
                    rootScopeQualifier,
                    ThemeTokenProvider::class,
                    null,
                    ThemeTokenProviderFactory(2),
                    Kind.Singleton,
                    emptyList(),
                ).let { ScopedInstance(it) }
                module.registerFactory(factory2)
                if (module.isRoot) module.addFactory(factory2)
                // Binds the theme definition to CoroutineDispatchers as an additional lookup type.
                val binding = ModuleBinding.createBoundFlow(module, factory2, null)
                // The binding is built from factory2 itself, the instance registered just above,
                // so a lookup by CoroutineDispatchers reaches that same singleton definition.
                ModuleRegistry.register(binding, CoroutineDispatchers::class)
                val factory3 = BeanDefinition(
                    rootScopeQualifier,
                    ContextWidthProvider::class,
                    null,
                    ContextWidthProviderFactory(2),
                    Kind.Singleton,
                    emptyList(),
                ).let { ScopedInstance(it) }
                module.registerFactory(factory3)
                if (module.isRoot) module.addFactory(factory3)
                // This follows the same pattern as the theme binding and adds ScreenContract as a
                // second lookup type for the width provider singleton.
                val binding2 = ModuleBinding.createBoundFlow(module, factory3, null)
                ModuleRegistry.register(binding2, ScreenContract::class)
                // The three singletons above are done; from here every definition in this branch
                // is factory-kind and goes through FactoryOptionsBuilder instead.
                val factory4 = BeanDefinition(
                    rootScopeQualifier,
                    StringSupplier2::class,
                    null,
                    StringSupplier2Factory(2),
                    Kind.Factory,
                    emptyList(),
                ).let { FactoryInstance(it) }
                // Factory-kind definitions skip registerFactory and addFactory; each goes through
                // FactoryOptionsBuilder and is then registered under one extra type.
                val binding3 = FactoryOptionsBuilder.build(module, factory4, module, factory4, null)
                ModuleRegistry.register(binding3, StringSupplier::class)
                val factory5 = BeanDefinition(
                    rootScopeQualifier,
                    LocaleProviderImpl::class,
                    null,
                    LocaleProviderFactory(2),
                    Kind.Factory,
                    emptyList(),
                ).let { FactoryInstance(it) }
                // As in every factory-kind call in this branch, build receives the module and the
                // instance twice, once in each pair of arguments.
                val binding4 = FactoryOptionsBuilder.build(module, factory5, module, factory5, null)
                ModuleRegistry.register(binding4, ViewContractMarker::class)
                val factory6 = BeanDefinition(
                    rootScopeQualifier,
                    PushSubscriber::class,
                    null,
                    PushSubscriberFactory(2),
                    Kind.Factory,
                    emptyList(),
                ).let { FactoryInstance(it) }
                val binding5 = FactoryOptionsBuilder.build(module, factory6, module, factory6, null)
                // After this call the push subscriber definition can also be resolved as a
                // CompletionListener.
                ModuleRegistry.register(binding5, CompletionListener::class)
                val factory7 = BeanDefinition(
                    rootScopeQualifier,
                    WonderpushNotificationStatusManager::class,
                    null,
                    NotificationStatusManagerFactory(2),
                    Kind.Factory,
                    emptyList(),
                ).let { FactoryInstance(it) }
                // Unlike the other factory bindings, this result goes to registerWith with an
                // array of types rather than to register with a single type.
                val binding6 = FactoryOptionsBuilder.build(module, factory7, module, factory7, null)
                // This is the only definition bound to two types at once, Resettable and
                // Disposable.
                ModuleRegistry.registerWith(binding6, arrayOf(Resettable::class, Disposable::class))
                val factory8 = BeanDefinition(
                    rootScopeQualifier,
                    SettingsStore::class,
                    null,
                    SettingsStoreFactory(2),
                    Kind.Factory,
                    emptyList(),
                ).let { FactoryInstance(it) }
                val binding7 = FactoryOptionsBuilder.build(module, factory8, module, factory8, null)
                // The settings definition is registered under NewsRepository, a type not named
                // after it, so a lookup by NewsRepository is served by SettingsStoreFactory.
                ModuleRegistry.register(binding7, NewsRepository::class)
            }
            else -> {
                val contentModule = ContentModule.module
                // Here the definition is registered with the module, wrapped in FactoryDefinition
                // and then passed to ModuleDsl, in that order.
                BeanDefinition(
                    rootScopeQualifier,
                    ArchiveLoader::class,
                    null,
                    ContentModuleFactory(2),
                    Kind.Factory,
                    emptyList(),
                ).let { FactoryInstance(it) }
                    .also { module.registerFactory(it) }
                    .let { FactoryDefinition(module, it) }
                    .also { ModuleDsl.registerFactory(it, null) }
            }
        }
    }
}
