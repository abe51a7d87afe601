/*
 * Builds a ConsentManager by resolving seven dependencies from the given Koin scope and passing
 * them to its constructor. The lookups run one after another in the order written, and each result
 * stays untyped until the constructor call casts it.
 */
package unnamed

import org.koin.core.scope.Scope
/**
 * Only the config is resolved through DefinitionArgs. The other six dependencies are resolved by
 * type from the scope.
 */
class ConsentManagerFactory : Function2<Scope, ParametersHolder, ConsentManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): ConsentManager {
        // This is the only lookup that receives params, so any parameters supplied at resolution
        // affect just the config key; the six lookups below ignore them.
        val config =
            scope.get(
                null,
                DefinitionArgs.kotlinClass(scope, "\$this\$single", params, "it", ConsentConfig::class.java),
                null,
            )

        // If any lookup throws, the lookups after it never run and no ConsentManager is created.
        val consentState =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(ConsentState::class.java),
                null,
            )

        val stateHolder =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(StateHolder13::class.java),
                null,
            )

        val analyticsTracker =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java),
                null,
            )

        val workerComponent =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(WorkerComponent::class.java),
                null,
            )

        // The IO dispatcher is looked up under its own type, IoDispatcher, and is resolved
        // separately from the other dependencies.
        val ioDispatcher =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(IoDispatcher::class.java),
                null,
            )

        val errorReporter =
            scope.get(
                null,
                Reflection.getOrCreateKotlinClass(ErrorReporter::class.java),
                null,
            )

        // Argument order must match ConsentManager's constructor. Each cast throws
        // ClassCastException if the scope returns a different type.
        return ConsentManager(
            config as ConsentConfig,
            consentState as ConsentState,
            stateHolder as StateHolder13,
            analyticsTracker as AnalyticsTracker,
            workerComponent as WorkerComponent,
            ioDispatcher as IoDispatcher,
            errorReporter as ErrorReporter,
        )
    }
}
