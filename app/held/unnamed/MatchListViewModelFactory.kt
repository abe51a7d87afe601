package unnamed

import kotlin.jvm.functions.Function2

/**
 * Provides [ConfigHolder] instances built from the resolved [ConfigSource].
 */
internal class MatchListViewModelFactory : Function2<EventContext, FactoryContext, ConfigHolder> {
  override fun invoke(
    scope: EventContext,
    parameters: FactoryContext,
  ): ConfigHolder {
    // The ConfigSource comes from the scope; the parameters only form the lookup key.
    val source: ConfigSource =
      scope.resolve(
        null,
        FactoryKeys.keyFor(
          scope,
          "\$this\$factory",
          parameters,
          "it",
          ConfigSource::class.java,
        ),
        null,
      )
    // Each call builds a new holder around the resolved source.
    return ConfigHolder(source)
  }
}
