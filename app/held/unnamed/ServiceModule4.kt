/*
 * Builds a module from ModuleInitializer7(1) once, when the object is first initialized.
 */
package unnamed

object ServiceModule {

    init {
        ModuleBuilder.buildModule(
            ModuleInitializer7(1)
        )
    }
}
