/*
 * Koin factory lambda that builds a LogInUseCase from five dependencies taken from the scope. Only
 * the LoginRepository lookup resolves its class through FactoryKeys.resolveClass using the
 * parameters holder. The other four look up their classes directly.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class FeatureModuleFactory(arity: Int) : LambdaImpl<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Arguments are passed in the order of LogInUseCase's constructor.
        return LogInUseCase(
            p1.get(
                null,
                FactoryKeys.resolveClass(p1, "\$this\$factory", p2, "it", LoginRepository::class.java),
                null
            ) as LoginRepository,
            p1.get(null, Reflection.getOrCreateKotlinClass(ValueTransform::class.java), null) as ValueTransform,
            p1.get(null, Reflection.getOrCreateKotlinClass(StringFetcher::class.java), null) as StringFetcher,
            p1.get(null, Reflection.getOrCreateKotlinClass(AppLogger::class.java), null) as AppLogger,
            p1.get(null, Reflection.getOrCreateKotlinClass(CoroutineScopeHolder::class.java), null) as CoroutineScopeHolder
        )
    }
}
