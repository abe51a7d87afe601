/*
 * Groups a Logger with a Koin scope and an optional parameters holder.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class LoggingScopeHolder(
    val logger: Logger,
    val scope: Scope,
    val state: ParametersHolder?
)
