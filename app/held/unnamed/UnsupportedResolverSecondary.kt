/*
 * Builds the same override and fallback wiring as the string resolvers, yet resolve throws
 * NullPointerException for every key and default.
 */
package unnamed

import kotlin.reflect.KProperty

class UnsupportedResolverSecondary(
  val settingsStore: SettingsStore,
  val scopedDependencies: ScopedDependencies,
  val errorHandler: ErrorHandler,
) : ConfigResolver<Any> {
  val typeName = String::class.qualifiedName

  private val lazyOverride = lazy(SlotUuidOverride3(this, settingsStore))

  private val fallbackChain =
    LazyFunctionChain(
      arrayOf(SlotUuidProvider3(settingsStore)),
      SlotUuidParser3(this),
    )

  /**
   * Nothing is returned on any path, so callers always get the exception.
   */
  override fun resolve(default: Any?, key: KProperty<*>): Any =
    throw NullPointerException()
}
