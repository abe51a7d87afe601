/*
 * Holds the Koin module built from ConsentModuleDefinition with argument 0.
 */
package unnamed

object DependencyModule {

    val module =
        module(ConsentModuleDefinition(0))
}
