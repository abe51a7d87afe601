/*
 * Koin factory that builds a FirebaseAuthErrorMapper from the scope's FirebaseServices and ignores
 * the passed parameters.
 */
package unnamed

import org.koin.core.scope.Scope
class FactoryLambda(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, FirebaseAuthErrorMapper> {
    override fun invoke(`$this$factory`: Scope, it: ParametersHolder): FirebaseAuthErrorMapper {
        return FirebaseAuthErrorMapper(
            `$this$factory`.get(null, FirebaseServices::class, null) as FirebaseServices
        )
    }
}
