/*
 * Koin factory lambda that builds a SessionStateHolder from the SessionSource resolved in the
 * scope.
 */
package unnamed

import org.koin.core.scope.Scope
private val ModelFactoryFunction = fun Scope.(it: ParametersHolder): SessionStateHolder =
    SessionStateHolder(resolve<SessionSource>(null, SessionSource::class, null))
