/*
 * Koin factory function that ignores its scope and parameters and returns a new FactoryInstance
 * each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class FactoryLambda3(
    arity: Int,
) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any> {

    override operator fun invoke(ctx: Scope, scope: ParametersHolder): Any {
        return FactoryInstance()
    }
}
