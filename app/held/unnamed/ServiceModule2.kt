/*
 * Holds a module built from the service declarations once, when the object is first accessed.
 */
package unnamed

object ServiceModule2 {
    val module: DiModule = ModuleBuilder.build(ServiceModuleDeclarations())
}
