/*
 * A Koin factory that builds a ReplyToDisqusComment from three dependencies. It resolves them from
 * the scope on each call and ignores the passed parameters.
 */
package unnamed

import org.koin.core.scope.Scope
internal class ServiceFactory4 : (Scope, ParametersHolder) -> ReplyToDisqusComment {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = ReplyToDisqusComment(
        scope.get(null, ScoresRemoteSource::class, null), scope.get(null, CoroutineDispatchers::class, null),
        scope.get(null, TextInputController::class, null)
    )
}
