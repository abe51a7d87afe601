/*
 * Koin factory body that builds the notification config use case from one parameter-resolved
 * dependency and four scope singletons.
 */
package unnamed

import org.koin.core.scope.Scope
class QjProviderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any {
        // Only Executable2 is looked up through checkedKey with the factory parameters; the other
        // dependencies are resolved by class alone.
        val executable2 =
            scope.get(null, FactoryKeys.checkedKey(scope, "\$this\$factory", params, "it", Executable2::class.java), null) as Executable2
        // Each get result is cast directly, so a binding of the wrong type fails here with
        // ClassCastException. Arguments resolve left to right, matching the constructor order.
        val labelFormatter = scope.get(null, ClassKeys.of(LabelFormatter::class.java), null) as LabelFormatter
        return NotificationWonderPushConfigUseCase(
            executable2,
            labelFormatter,
            scope.get(
                null,
                ClassKeys.of(Config2::class.java),
                null
            ) as Config2,
            scope.get(null, ClassKeys.of(Scheduler::class.java), null) as Scheduler,
            scope.get(null, ClassKeys.of(CoroutineDispatchers::class.java), null) as CoroutineDispatchers,
        )
    }
}
