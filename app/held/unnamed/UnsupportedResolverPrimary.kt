/*
 * Builds the same override and fallback wiring as the string resolvers, yet resolve throws
 * NullPointerException for every key and default.
 */
package unnamed

import kotlin.reflect.KProperty

class UnsupportedResolverPrimary(
  val settingsStore: SettingsStore,
  val scopedDependencies: ScopedDependencies,
  val errorHandler: ErrorHandler,
) : ConfigResolver<Any> {

  val typeName = String::class.qualifiedName

  private val lazyOverride = lazy(TrendingTopBannerOverride(this, settingsStore))

  private val fallbackChain =
    LazyFunctionChain(
      arrayOf(AdUnitTrendingTopBannerProvider(settingsStore)),
      JsonParamLambda(this),
    )

  /**
   * No value is ever produced, so any caller must be ready for the exception.
   */
  override fun resolve(default: Any?, key: KProperty<*>): Any =
    throw NullPointerException()
}
