/*
 * Koin definition lambda that resolves Context and AppLogger from the scope and builds a new
 * ContextWidthProvider from them each call; parameters are unused.
 */
package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContextWidthProviderFactory(arity: Int) : ArityLambda(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.get(null, Context::class, null)
        val logger = scope.get(null, AppLogger::class, null) as AppLogger
        return ContextWidthProvider(
            context = context as Context,
            logger = logger,
        )

    }
}
