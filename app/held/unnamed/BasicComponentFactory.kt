/*
 * Koin definition lambda that ignores its scope and parameters and returns a new BasicComponent
 * each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
internal class BasicComponentFactory(arity: Int) : ArityLambda(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BasicComponent()
    }
}
