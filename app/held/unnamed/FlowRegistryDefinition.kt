/*
 * Koin definition whose invoke constructs a fresh FlowRegistry and reads nothing from the scope or
 * parameters.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FlowRegistryDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = FlowRegistry()
}
