/*
 * Resolves a Boolean setting for a property key from a lazily built override or from a fallback
 * chain over the settings store.
 */
package unnamed

import kotlin.reflect.KProperty

class BooleanSettingResolver(
  val settingsStore: SettingsStore,
  val booleanDefault: Boolean?,
  val scopedDependencies: ScopedDependencies,
  val errorHandler: ErrorHandler,
) : ConfigResolver<Any?> {

  val typeName = Boolean::class.qualifiedName
  val lazyOverride = lazy(LiveRampFlagOverride(this, settingsStore))

  val fallbackChain =
    LazyFunctionChain(
      arrayOf(LiveRampFeatureFlagProvider(settingsStore)),
      LiveRampFlagParser(this),
    )

  // An available override wins; only without one is the fallback chain asked.
  override fun resolve(default: Any?, key: KProperty<*>): Any? {
    // If an override exists but its invoke gives null, the chain is skipped and booleanDefault is
    // used.
    val result = if (lazyOverride.value != null) {
      lazyOverride.value?.invoke()
    } else {
      fallbackChain.delegate.resolve(default, key)
    }
    // booleanDefault may itself be null, so a call can still return null.
    return result ?: booleanDefault
  }
}
