/*
 * Builds a BettingParamsProvider for Koin from a ConfigSource and a MonetizationStatus resolved in
 * the scope, and never reads the parameters holder.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BettingParamsProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = BettingParamsProvider(p1.get(null, ConfigSource::class, null) as ConfigSource, p1.get(null, MonetizationStatus::class, null) as MonetizationStatus)
}
