/*
 * Holds one shared DependencyModule, built by UrlUtils3.buildModule from KoinModuleInitializer2(1)
 * when the object is first accessed.
 */
package unnamed

object DefaultsHolder3 {
    val defaultInstance: DependencyModule = UrlUtils3.buildModule(KoinModuleInitializer2(1))
}
