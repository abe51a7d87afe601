/*
 * Koin definition that builds a Presenter from the scope's source, context and settings and
 * ignores the passed parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val presenterDefinition: Scope.(ParametersHolder) -> Presenter = {
  val source = get<PresenterSource>()
  val context = get<PresenterContext>()
  val settings = get<PresenterSettings>()
  Presenter(source, settings, context)
}
