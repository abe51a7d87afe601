/*
 * Koin factory that wraps the scope's MonetizationStatus in a new MonetizationStatusHolder, and
 * does not read the parameters holder.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = MonetizationStatusHolder(p1.get(null, MonetizationStatus::class, null) as MonetizationStatus)
}
