/*
 * Declares a fixed, ordered array of thirty-one registry entries: thirty named entries, then one
 * module that ModuleBuilder builds from default ModuleOptions when this top-level property is
 * initialised.
 */
package unnamed

val ConverterRegistry: Array<RegistryEntry> = arrayOf(
    BaseModule,
    CommentModule,
    ViewModelModules,
    DataModule,
    ScreenModule,
    LazyHolder3,
    SharedStateHolder2,
    ServiceModuleHolder,
    DomainModule,
    FeatureModule,
    StorageModule,
    ViewModelHolder,
    DependencyModules3,
    DiModule3,
    AppModules2,
    ServiceModule2,
    AnalyticsModule,
    DefaultStateFlow,
    SettingsModule,
    ServiceModule3,
    MediaModule,
    ViewModelFactories,
    SharedValues,
    ScreenModules,
    FlowHolder,
    AppModule3,
    UiModule,
    ViewModelModules2,
    DiModules,
    AppModules,
    ModuleBuilder.buildModule(ModuleOptions())
)
