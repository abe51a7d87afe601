/*
 * Koin definition lambda that resolves its dependencies from the scope and builds a ConsentTracker
 * from the ConsentPreferences and SignalSource instances.
 */
package unnamed

import org.koin.core.scope.Scope
class ConsentTrackerFactory : Function2<Scope, ParametersHolder, ConsentTracker> {

    override fun invoke(scope: Scope, params: ParametersHolder): ConsentTracker {
        // Only this lookup forwards the definition parameters, so arguments supplied at injection
        // reach the ConsentPreferences resolution alone.
        val preferences =
            scope.get(
                null,
                DefinitionArgs.kotlinClass(scope, "\$this\$factory", params, "it", ConsentPreferences::class.java),
                null,
            )

        scope.get(
            null,
            Reflection.getOrCreateKotlinClass(ConfigHolder::class.java),
            null,
        )

        val signalSource =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(SignalSource::class.java),
                null,
            )

        scope.get(
            null,
            Reflection.getOrCreateKotlinClass(ConsentState::class.java),
            null,
        )

        // scope.get returns untyped values here, so these casts fix the types; a binding of
        // another type fails with ClassCastException.
        return ConsentTracker(
            preferences as ConsentPreferences,
            signalSource as SignalSource,
        )
    }
}
