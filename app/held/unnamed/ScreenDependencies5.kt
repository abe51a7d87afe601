/*
 * Holds a LocalStore, AppClock and EventLogger together as one value.
 */
package unnamed

internal class ScreenDependencies5(
    val store: LocalStore,
    val clock: AppClock,
    val logger: EventLogger,
)
