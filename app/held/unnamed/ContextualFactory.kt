/*
 * Two-argument factory that ignores its parameters and takes a Context and a NetworkOnlineChecker
 * from the given DependencyScope to build LiveScoresPreferences. The scope argument must be a
 * DependencyScope, or the cast throws.
 */
package unnamed

import android.content.Context

class ContextualFactory(arity: Int) : ArityLambda(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, parameters: Any?): Any? {
        val dependencyScope = scope as DependencyScope
        val context = dependencyScope.resolve(null, TypeRefs.classOf(Context::class.java), null)
        val networkOnlineChecker = dependencyScope.resolve(
            null,
            TypeRefs.classOf(NetworkOnlineChecker::class.java),
            null,
        ) as NetworkOnlineChecker
        return LiveScoresPreferences(context as Context, networkOnlineChecker)
    }
}
