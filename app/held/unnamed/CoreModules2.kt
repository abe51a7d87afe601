/*
 * Holds coreModule, built once on first access from CoreModuleDefinitions(0) through
 * ModuleDsl.module.
 */
package unnamed

object CoreModules2 {
    val coreModule: DependencyModule = ModuleDsl.module(CoreModuleDefinitions(0))
}
