package unnamed

object ScreenModule {

    val module: DependencyModule

    /**
     * Built once on first access of the object and then shared.
     */
    init {
        module = ModuleDsl.buildModule(ModuleRegistrar())
    }
}
