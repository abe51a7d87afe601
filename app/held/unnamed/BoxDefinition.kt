/*
 * Koin factory that builds an EnabledState from the scope's ConfigSource and ignores the
 * parameters holder.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BoxDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = EnabledState(p1.get(null, ConfigSource::class, null) as ConfigSource)
}
