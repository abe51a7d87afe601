/*
 * Koin definition that builds a SessionPair from the scope's CommentsPostable and
 * CoroutineDispatchers; the parameters holder is not read.
 */
package unnamed

import org.koin.core.scope.Scope
class PadViewModelFactory(arity: Int) : LambdaBase(arity), (Scope, ParametersHolder) -> SessionPair {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SessionPair {
    // Both lookups pass no qualifier and no parameters, so the unqualified bindings are used.
    val commentsPostable = scope.resolve(null, CommentsPostable::class, null)
    val dispatchers = scope.resolve(null, CoroutineDispatchers::class, null) as CoroutineDispatchers
    return SessionPair(commentsPostable as CommentsPostable, dispatchers)
  }
}
