/*
 * Fills a dependency module with definitions when kind is 0, and turns a ByteCompanion into a
 * string for any other kind. With kind 0, invoke casts its argument to DependencyModule and
 * creates 28 definitions in a fixed sequence: 7 SingleInstanceFactory singletons and 21
 * FactoryInstance factories. All of them use ScopeRegistry.ROOT_QUALIFIER, a null qualifier and
 * DefinitionOptions.DEFAULT. Singletons are registered and, on a root module, also passed to
 * addFactory. Factories either get registerFactory plus a KoinDefinition with
 * determineFactoryType(null), or go through createFactoryDefinition. Some definitions then get an
 * extra type through the bindType infix on the returned binding.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlin.Unit
import kotlin.text.StringsKt
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

/**
 * kind is fixed at construction and chooses the branch on every call. Only 0 builds the module;
 * every other value, negative ones included, takes the string branch.
 */
class ModuleInitializer2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if obj is not a DependencyModule, so callers
                // must pass the module this function is meant to fill.
                val module = obj as DependencyModule
                // Each BeanDefinition takes the scope qualifier, the primary class, a null
                // qualifier, the definition function object, the kind and the options. Here
                // FirebaseAuthDefinition gets 0, while most definitions below get 2.
                val factory0 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        FirebaseAuth::class,
                        null,
                        FirebaseAuthDefinition(0),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                // Registration comes before the root check. A non-root module still holds the
                // singleton and only skips the addFactory step.
                module.registerFactory(factory0)
                // isRoot is read once and reused for every singleton. Only
                // SingleInstanceFactory definitions are also passed to addFactory, and only
                // when the module is root. FactoryInstance definitions never are.
                val isRoot = module.isRoot
                if (isRoot) {
                    module.addFactory(factory0)
                }
                val factory1 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        AuthRepository::class,
                        null,
                        AuthRepositoryDefinition(2),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory1)
                if (isRoot) {
                    module.addFactory(factory1)
                }
                // createBoundFlow wraps the module and this singleton factory so that bindType can
                // attach AuthStore as a second type to the AuthRepository definition. This also
                // gives the singletons their own binding path, separate from the
                // createFactoryDefinition path used for factories.
                val binding1 = createBoundFlow(module, factory1, null)
                binding1 bindType AuthStore::class
                // From here on, definitions alternate between Kind.Factory and Kind.Singleton. The
                // class given to FactoryInstance and the Kind inside its BeanDefinition match in
                // every case.
                val factory3 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        FirebaseAuthWrapper::class,
                        null,
                        ViewModelFactory2(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory3)
                // The KoinDefinition is built only to call determineFactoryType(null) and is then
                // dropped. No extra type is bound, so FirebaseAuthWrapper is known only under its
                // own class.
                KoinDefinition(module, factory3).determineFactoryType(null)
                val factory5 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        NetworkClient::class,
                        null,
                        NetworkDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // No explicit registerFactory call appears for this factory. The module and
                // factory are passed twice to createFactoryDefinition, and the binding it returns
                // is what NetworkApi is attached to. Switching a definition between this form and
                // the registerFactory form means keeping the bindType step.
                val binding6 = createFactoryDefinition(module, factory5, module, factory5, null)
                binding6 bindType NetworkApi::class
                val factory7 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        DataLoader2::class,
                        null,
                        ConfigDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // Same createFactoryDefinition form as NetworkClient: DataLoader2 is defined with
                // DataLoader as its extra type.
                val binding8 = createFactoryDefinition(module, factory7, module, factory7, null)
                binding8 bindType DataLoader::class
                val factory9 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        UserSource::class,
                        null,
                        UserDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // The UserSource definition is also attached to AuthService through the returned
                // binding.
                val binding10 = createFactoryDefinition(module, factory9, module, factory9, null)
                binding10 bindType AuthService::class
                val factory11 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        ProfileSource::class,
                        null,
                        ProfileDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                val binding12 = createFactoryDefinition(module, factory11, module, factory11, null)
                binding12 bindType ProfileStore::class
                val factory13 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        PurchaseSource::class,
                        null,
                        PurchaseDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // PurchaseSource uses the explicit form but, unlike the other explicit factories,
                // keeps the KoinDefinition in binding14. It needs that reference so that
                // PurchaseStore can be bound after determineFactoryType(null) has run.
                module.registerFactory(factory13)
                val binding14 = KoinDefinition(module, factory13)
                binding14.determineFactoryType(null)
                binding14 bindType PurchaseStore::class
                val factory15 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        CartSource::class,
                        null,
                        CartDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // CartSource and OrderSource below both use the createFactoryDefinition form, each
                // bound to its matching store type.
                val binding16 = createFactoryDefinition(module, factory15, module, factory15, null)
                binding16 bindType CartStore::class
                val factory17 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        OrderSource::class,
                        null,
                        OrderDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                val binding18 = createFactoryDefinition(module, factory17, module, factory17, null)
                binding18 bindType OrderStore::class
                val factory19 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        SearchSource::class,
                        null,
                        SearchDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // SearchSource is registered with no extra type, so it resolves only as
                // SearchSource.
                module.registerFactory(factory19)
                KoinDefinition(module, factory19).determineFactoryType(null)
                val factory20 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        FirebaseUserDeleter::class,
                        null,
                        TeamPageFactory(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // The FirebaseUserDeleter definition, built by TeamPageFactory(2), is attached to
                // RemoteDataSource as its extra type.
                val binding21 = createFactoryDefinition(module, factory20, module, factory20, null)
                binding21 bindType RemoteDataSource::class
                val factory22 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        LocaleSource::class,
                        null,
                        LocaleDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // LocaleSource, AppLogger, LoggerSource and BannerSource all use the explicit form
                // without a binding. Each resolves only under its own class.
                module.registerFactory(factory22)
                KoinDefinition(module, factory22).determineFactoryType(null)
                val factory23 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        AppLogger::class,
                        null,
                        LoggerDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory23)
                KoinDefinition(module, factory23).determineFactoryType(null)
                val factory24 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        LoggerSource::class,
                        null,
                        LoggerSourceDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory24)
                KoinDefinition(module, factory24).determineFactoryType(null)
                val factory25 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        ThemeSource::class,
                        null,
                        ThemeDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // ThemeSource is attached to ActivityAttachListener through the binding from
                // createFactoryDefinition.
                val binding26 = createFactoryDefinition(module, factory25, module, factory25, null)
                binding26 bindType ActivityAttachListener::class
                val factory27 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        BannerSource::class,
                        null,
                        BannerDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory27)
                KoinDefinition(module, factory27).determineFactoryType(null)
                // This singleton is defined for com.facebook.login.h0, with LoginDefinition(0) as
                // its definition function. It has no extra type, so only the class shown here is
                // attached to it.
                val factory28 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        com.facebook.login.h0::class,
                        null,
                        LoginDefinition(0),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                // Same root rule as the earlier singletons: registered always, passed to
                // addFactory only when isRoot is true.
                module.registerFactory(factory28)
                if (isRoot) {
                    module.addFactory(factory28)
                }
                // TaskDefinition is the only definition object here built with no argument.
                // TaskRunner still follows the usual register, then root-only addFactory sequence.
                val factory29 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        TaskRunner::class,
                        null,
                        TaskDefinition(),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory29)
                if (isRoot) {
                    module.addFactory(factory29)
                }
                val factory30 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        StorageSource::class,
                        null,
                        StorageDefinition(2),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory30)
                if (isRoot) {
                    module.addFactory(factory30)
                }
                // StorageSource, AuthStateManager and ProgressSource each get the singleton
                // sequence followed by createBoundFlow and bindType. The bind happens after
                // addFactory, so the extra type is attached to a definition that is already
                // registered.
                val binding31 = createBoundFlow(module, factory30, null)
                binding31 bindType StorageStore::class
                val factory32 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        AuthStateManager::class,
                        null,
                        SyncDefinition(2),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory32)
                if (isRoot) {
                    module.addFactory(factory32)
                }
                // AuthStateManager, built by SyncDefinition(2), is attached to SyncStore.
                val binding33 = createBoundFlow(module, factory32, null)
                binding33 bindType SyncStore::class
                val factory34 = SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        ProgressSource::class,
                        null,
                        ProgressDefinition(2),
                        Kind.Singleton,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory34)
                if (isRoot) {
                    module.addFactory(factory34)
                }
                // ProgressSource is the last singleton. Every definition after it is a factory.
                val binding35 = createBoundFlow(module, factory34, null)
                binding35 bindType ProgressStore::class
                val factory36 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        AdSource::class,
                        null,
                        AdDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // AdSource and AdStore are registered separately, each under its own class.
                // AdStore is a primary class here, not an extra type bound to AdSource.
                module.registerFactory(factory36)
                KoinDefinition(module, factory36).determineFactoryType(null)
                val factory37 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        AdStore::class,
                        null,
                        AnalyticsDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory37)
                KoinDefinition(module, factory37).determineFactoryType(null)
                val factory38 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        MeasurementSupplier::class,
                        null,
                        CrashDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // MeasurementSupplier, built by CrashDefinition(2), gets CrashReporter as its
                // extra type.
                val binding39 = createFactoryDefinition(module, factory38, module, factory38, null)
                binding39 bindType CrashReporter::class
                val factory40 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        ProviderDomains::class,
                        null,
                        PrivacyDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                // ProviderDomains, ShareSource and ShareManager close the list in the explicit
                // form with no extra types.
                module.registerFactory(factory40)
                KoinDefinition(module, factory40).determineFactoryType(null)
                val factory41 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        ShareSource::class,
                        null,
                        ShareDefinition(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory41)
                KoinDefinition(module, factory41).determineFactoryType(null)
                val factory42 = FactoryInstance(
                    BeanDefinition(
                        ScopeRegistry.ROOT_QUALIFIER,
                        ShareManager::class,
                        null,
                        ShareStore(2),
                        Kind.Factory,
                        DefinitionOptions.DEFAULT
                    )
                )
                module.registerFactory(factory42)
                KoinDefinition(module, factory42).determineFactoryType(null)
                // Unit is returned because invoke is declared as returning Any?. The kind 0 caller
                // only needs the side effects on the module.
                return Unit
            }
            else -> {
                // Any kind other than 0 casts obj to ByteCompanion, which throws
                // ClassCastException for any other type. Its value goes through kotlin.text.h.a,
                // and that result is passed to StringsKt.W together with 2 to produce the returned
                // string.
                return StringsKt.W(kotlin.text.h.a((obj as ByteCompanion).value), 2)
            }
        }
    }
}
