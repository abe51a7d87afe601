/*
 * Koin definition that, on every call, asks the given scope for a ConfigSource and wraps it in a
 * fresh holder.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides [ConfigHolder] instances built from the resolved [ConfigSource].
 */
internal class MatchListViewModelFactory : Function2<Scope, ParametersHolder, ConfigHolder> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ConfigHolder {
    // The lookup key comes from FactoryKeys.keyFor with the scope, the parameters and the
    // ConfigSource class.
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
    return ConfigHolder(source)
  }
}
