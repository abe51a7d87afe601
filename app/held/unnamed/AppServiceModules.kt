/*
 * Holds the Koin module that buildModule creates from a new DiModule, built once on first access.
 */
package unnamed

object AppServiceModules {
    @JvmField
    val module = buildModule(DiModule())
}
