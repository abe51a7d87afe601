/*
 * A Koin definition lambda that ignores its scope and parameters and returns a new
 * UserRegistrationConfig on each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class UserRegistrationConfigFactory(arity: Int) : LambdaImpl(arity), (Scope, ParametersHolder) -> UserRegistrationConfig {
    override fun invoke(context: Scope, params: ParametersHolder): UserRegistrationConfig {
        return UserRegistrationConfig()
    }
}
