/*
 * Koin factory function that builds a KtorSocketService by resolving each of its six dependencies
 * from the given scope by class, passing null for the other two arguments; the parameters holder
 * is ignored.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScoreboardPresenterFactory : Function2<Scope, ParametersHolder, KtorSocketService> {

    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): KtorSocketService = KtorSocketService(
        communicatorFactory = scope.resolve(null, SocketConnector::class, null),
        serializer = scope.resolve(null, HeaderAndBody::class, null),
        coroutineScopeHolder = scope.resolve(null, CoroutineScope::class, null),
        logger = scope.resolve(null, Logger2::class, null),
        errorHandler = scope.resolve(null, ErrorHandler::class, null),
        dispatchHandler = scope.resolve(null, StateHolder4::class, null)

    )
}
