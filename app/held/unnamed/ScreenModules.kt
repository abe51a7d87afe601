/*
 * Holds screenModule, built once from ServiceModuleInitializer when the object is initialized.
 */
package unnamed

public object ScreenModules {
    @JvmField
    public val screenModule: DependencyModule = ModuleBuilder.buildModule(ServiceModuleInitializer(0))
}
