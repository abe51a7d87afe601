/*
 * Holds the view-model dependency module and a factory that builds SettingsViewModel by resolving
 * each of its six dependencies from the scope.
 */
package unnamed

object ViewModelModules {
    /**
     * Built once, on first access to the object, from a RegisterBeanModule.
     */
    val viewModelModule: DependencyModule = ModuleBuilder.buildModule(
        RegisterBeanModule()
    )

    class ViewModelFactory : (DependencyScope, DefinitionParameters) -> SettingsViewModel {
        override fun invoke(scope: DependencyScope, parameters: DefinitionParameters): SettingsViewModel {
            // Each lookup passes only a class, with null in the other two slots. The results are
            // then cast, so a binding of the wrong type throws ClassCastException when this
            // factory runs, not when the module is built.
            val dispatchers = scope.get(null, CoroutineDispatchers::class, null)
            val navigatorProvider = scope.get(null, NavigatorProvider::class, null)
            val compositionKey = scope.get(null, CompositionKey::class, null)
            val analyticsTracker = scope.get(null, AnalyticsTracker::class, null)
            val sectionModel = scope.get(null, SectionModel::class, null)
            val languageRepository = scope.get(null, LanguageRepository::class, null) as LanguageRepository
            return SettingsViewModel(
                dispatchers as CoroutineDispatchers,
                navigatorProvider as NavigatorProvider,
                compositionKey as CompositionKey,
                analyticsTracker as AnalyticsTracker,
                sectionModel as SectionModel,
                languageRepository
            )
        }
    }
}
