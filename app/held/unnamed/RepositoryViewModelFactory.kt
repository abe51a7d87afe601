/*
 * Dependency definition that builds a DisqusCommentsFetcher from the scope's CommentsDataSource
 * and CoroutineDispatchers on each call. It ignores its parameters, and a missing binding fails at
 * the lookup or the cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class RepositoryViewModelFactory(arity: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val commentsDataSource = scope.get(null, CommentsDataSource::class, null) as CommentsDataSource
        val coroutineDispatchers = scope.get(null, CoroutineDispatchers::class, null) as CoroutineDispatchers
        return DisqusCommentsFetcher(commentsDataSource, coroutineDispatchers)
    }
}
