package unnamed

import kotlin.jvm.functions.Function2

internal class ScopeFactory : Function2<EventContext, FactoryContext, RefreshScoreMapper> {
  /**
   * Scope and parameters are unused; every call returns a new RefreshScoreMapper.
   */
  override fun invoke(
    scope: EventContext,
    parameters: FactoryContext,
  ): RefreshScoreMapper = RefreshScoreMapper()
}
