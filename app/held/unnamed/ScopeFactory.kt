/*
 * Koin definition that ignores the scope and parameters and returns a new RefreshScoreMapper on
 * every call.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScopeFactory : Function2<Scope, ParametersHolder, RefreshScoreMapper> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): RefreshScoreMapper = RefreshScoreMapper()
}
