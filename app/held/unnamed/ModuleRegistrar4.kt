/*
 * Builds a set of dependency definitions onto whichever module it is invoked with, and the set is
 * picked once by the kind passed to the constructor. Each definition wraps a ServiceDefinition
 * under the shared root qualifier. Singleton kinds go in a SingletonProvider and factory kinds in
 * a FactoryInstanceFactory. Each provider is first registered on the module and then usually
 * finished with completeDefinition or given a second type through bindType. Because the class is a
 * Function1<DependencyModule, Unit>, an instance can be passed wherever a module-building lambda
 * is expected.
 */
package unnamed

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

/**
 * kind picks the set to register: 0 the consent services, 1 the following view model, anything
 * else the core services plus the included modules.
 */
internal class ModuleRegistrar4(
    val kind: Int
) : Function1<DependencyModule, Unit> {
    /**
     * The only effect is on the module argument. Within a branch, every provider is registered
     * before the call that finishes or binds it, and that later call receives the same provider
     * object.
     */
    override fun invoke(
        module: DependencyModule
    ) {
        // Any kind other than 0 or 1, negatives included, takes the core branch.
        when (kind) {
            // This branch adds eight definitions: five singletons and three factories. For
            // example, with isRoot false all five singletons reach registerFactory and addFactory
            // is called zero times; with isRoot true addFactory runs five times.
            0 -> {
                val rootQualifier = ScopeQualifiers.root
                // This is the singleton sequence repeated for every SingletonProvider here:
                // registerFactory, the isRoot check, then createDefinition passed to bindType.
                val privacySettings = SingletonProvider(
                    ServiceDefinition(rootQualifier, PrivacySettingsStore::class, null, PrivacySettingsDefinitions(2), Kind.Singleton, emptyList())
                )
                // registerFactory runs whether or not the module is root, so the singleton is
                // registered even when addFactory is skipped.
                module.registerFactory(factory = privacySettings)
                // Singletons are registered and, only when this module is root, also passed to
                // addFactory; factory definitions never get that second step.
                val isRoot = module.isRoot
                if (isRoot) {
                    module.addFactory(factory = privacySettings)
                }
                // bindType adds PrivacySettingsSource as a further type for this singleton's
                // definition.
                bindType(createDefinition(module, privacySettings, null), PrivacySettingsSource::class)
                // This is the factory sequence: wrap the definition with Kind.Factory, register
                // it, then finish it with a ModuleDefinition built from the same module and
                // provider.
                val appRedirection = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, AppRedirectionFactory::class, null, AppRedirectionDefinitions(2), Kind.Factory, emptyList())
                )
                module.registerFactory(factory = appRedirection)
                // This factory gets no extra type, unlike the ones bound with bindType.
                completeDefinition(ModuleDefinition(module, appRedirection), null)
                val consentManager = SingletonProvider(
                    ServiceDefinition(rootQualifier, ConsentManager::class, null, ConsentModule.ConsentManagerDefinition(2), Kind.Singleton, emptyList())
                )
                module.registerFactory(factory = consentManager)
                if (isRoot) {
                    module.addFactory(factory = consentManager)
                }
                bindType(createDefinition(module, consentManager, null), ConsentController::class)
                // registerDefinition is handed both the module and the provider twice. Its result
                // feeds bindType the way createDefinition's result does for the singletons.
                val cookieConsent = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, CookieConsentRepository::class, null, ConsentModule.CookieConsentDefinition(2), Kind.Factory, emptyList())
                )
                // Registered through registerDefinition rather than registerFactory, then bound to
                // CookieConsentSource.
                bindType(registerDefinition(module, cookieConsent, module, cookieConsent, null), CookieConsentSource::class)
                val socialMediaCookies = SingletonProvider(
                    ServiceDefinition(rootQualifier, SocialMediaCookiesManager::class, null, ConsentModule.SocialMediaCookiesDefinition(2), Kind.Singleton, emptyList())
                )
                module.registerFactory(factory = socialMediaCookies)
                if (isRoot) {
                    module.addFactory(factory = socialMediaCookies)
                }
                bindType(createDefinition(module, socialMediaCookies, null), SocialMediaCookiesManagerWrapper::class)
                val consentPrompt = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, ConsentPromptProvider::class, null, ConsentModule.ConsentPromptDefinition(2), Kind.Factory, emptyList())
                )
                bindType(registerDefinition(module, consentPrompt, module, consentPrompt, null), ConsentPromptSource::class)
                // The tracking-consent and consent-logger singletons repeat the privacy-settings
                // sequence, each bound to its own second type.
                val trackingConsent = SingletonProvider(
                    ServiceDefinition(rootQualifier, TrackingConsentManager::class, null, ConsentModule.TrackingConsentDefinition(2), Kind.Singleton, emptyList())
                )
                module.registerFactory(factory = trackingConsent)
                if (isRoot) {
                    module.addFactory(factory = trackingConsent)
                }
                bindType(createDefinition(module, trackingConsent, null), TrackingConsentSource::class)
                val consentLogger = SingletonProvider(
                    ServiceDefinition(rootQualifier, ConsentLogger::class, null, ConsentModule.ConsentLoggerDefinition(2), Kind.Singleton, emptyList())
                )
                module.registerFactory(factory = consentLogger)
                if (isRoot) {
                    module.addFactory(factory = consentLogger)
                }
                bindType(createDefinition(module, consentLogger, null), ConsentEventSink::class)
            }
            // No singleton is defined here, so module.isRoot is never read on this branch.
            1 -> {
                val followingModule = FollowingModule.module
                val binding = FactoryInstanceFactory(
                    ServiceDefinition(ScopeQualifiers.root, FollowingViewModel::class, null, FollowingModule.ViewModelDefinition(2), Kind.Factory, emptyList())
                )
                module.registerFactory(factory = binding)
                // This branch registers a single factory for FollowingViewModel under the root
                // qualifier.
                completeDefinition(ModuleDefinition(module, binding), null)
            }
            else -> {
                // This branch adds eight definitions: six factories and two singletons,
                // fontSettings and topicLocation. It then includes five further modules.
                val coreModule = CoreModule.module
                val rootQualifier = ScopeQualifiers.root
                val serviceBundle = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, ServiceBundle2::class, null, CoreModule.ServiceBundleDefinition(2), Kind.Factory, emptyList())
                )
                module.registerFactory(factory = serviceBundle)
                completeDefinition(ModuleDefinition(module, serviceBundle), null)
                // bindingState and tracker are only passed to registerFactory. No
                // completeDefinition or bindType call follows them, unlike every other factory in
                // this branch. Their definition objects are also constructed with no argument,
                // where the others take 2.
                val bindingState = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, BindingState::class, null, BindingStateDefinition(), Kind.Factory, emptyList())
                )
                module.registerFactory(factory = bindingState)
                val styleProvider = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, StyleProvider::class, null, CoreModule.StyleProviderDefinition(2), Kind.Factory, emptyList())
                )
                // styleProvider takes the registerDefinition path, so registerFactory is not
                // called for it directly; TextStyleSource is bound to the result.
                bindType(registerDefinition(module, styleProvider, module, styleProvider, null), TextStyleSource::class)
                val tracker = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, Tracker::class, null, TrackerDefinition(), Kind.Factory, emptyList())
                )
                module.registerFactory(factory = tracker)
                val fontSettings = SingletonProvider(
                    ServiceDefinition(rootQualifier, FontSettingsStore::class, null, CoreModule.FontSettingsDefinition(2), Kind.Singleton, emptyList())
                )
                // Registration happens before isRoot is read, matching the order used in the
                // consent branch.
                module.registerFactory(factory = fontSettings)
                // isRoot is read once and reused for both singletons in this branch.
                val isRoot = module.isRoot
                if (isRoot) {
                    module.addFactory(factory = fontSettings)
                }
                // fontSettings is a singleton but, unlike topicLocation, is bound to no second
                // type.
                completeDefinition(ModuleDefinition(module, fontSettings), null)
                val topicLocation = SingletonProvider(
                    ServiceDefinition(rootQualifier, TopicLocationRepository::class, null, CoreModule.TopicLocationDefinition(2), Kind.Singleton, emptyList())
                )
                module.registerFactory(factory = topicLocation)
                if (isRoot) {
                    module.addFactory(factory = topicLocation)
                }
                bindType(createDefinition(module, topicLocation, null), TopicLocationSource::class)
                // configProvider repeats the serviceBundle sequence exactly: register, then
                // completeDefinition with no second type.
                val configProvider = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, ConfigProvider::class, null, CoreModule.ConfigProviderDefinition(2), Kind.Factory, emptyList())
                )
                module.registerFactory(factory = configProvider)
                completeDefinition(ModuleDefinition(module, configProvider), null)
                val resolverChain = FactoryInstanceFactory(
                    ServiceDefinition(rootQualifier, ResolverChain::class, null, ResolverChainDefinitions(2), Kind.Factory, emptyList())
                )
                // resolverChain is the last definition in this branch and is bound to Resolver
                // through the same registerDefinition path as styleProvider.
                bindType(registerDefinition(module, resolverChain, module, resolverChain, null), Resolver::class)
                // Only this branch includes other modules; they are added after every core
                // definition above.
                module.include(
                    StartupModule.module,
                    ServiceModule.factoryModule,
                    DependencyModule6.module,
                    DiModule2.module,
                    UserModule.module
                )
            }
        }
    }
}
