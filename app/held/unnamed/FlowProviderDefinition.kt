/*
 * Koin definition in which each invoke constructs a new FlowProvider and needs nothing from the
 * scope or parameters.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FlowProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, FlowProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FlowProvider = FlowProvider()
}
