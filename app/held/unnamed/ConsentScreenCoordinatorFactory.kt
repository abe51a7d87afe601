/*
 * Builds a ConsentScreenCoordinator from three lookups in the given Koin scope, run in this order:
 * state holder, screen controller, user settings.
 */
package unnamed

import org.koin.core.scope.Scope
/**
 * Only the state holder comes through DefinitionArgs. The controller and settings are resolved by
 * type. Argument order must match the constructor.
 */
class ConsentScreenCoordinatorFactory : Function2<Scope, ParametersHolder, ConsentScreenCoordinator> {

    override fun invoke(scope: Scope, params: ParametersHolder): ConsentScreenCoordinator {
        val stateHolder =
            scope.get(
                null,
                DefinitionArgs.kotlinClass(scope, "\$this\$single", params, "it", StateHolder13::class.java),
                null,
            )

        val screenController =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(ScreenController::class.java),
                null,
            )

        // Unlike the other two values, this one is cast as soon as it is fetched, so a type
        // mismatch throws here rather than when the constructor arguments are evaluated.
        val userSettings =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(UserSettings::class.java),
                null,
            ) as UserSettings

        return ConsentScreenCoordinator(
            stateHolder as StateHolder13,
            screenController as ScreenController,
            userSettings,
        )
    }
}
