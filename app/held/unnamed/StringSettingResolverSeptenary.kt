/*
 * Resolves a String setting for a property key from a lazily built override or from a fallback
 * chain over the settings store.
 */
package unnamed

import kotlin.reflect.KProperty

class StringSettingResolverSeptenary(
  val settingsStore: SettingsStore,
  val scopedDependencies: ScopedDependencies,
  val errorHandler: ErrorHandler,
) : ConfigResolver<Any> {
  val typeName = String::class.qualifiedName
  val lazyOverride = lazy(SlotUuidOverride2(this, settingsStore))

  val fallbackChain =
    LazyFunctionChain(arrayOf(SlotUuidProvider2(settingsStore)), BannerSlotUuidLoader(this))

  // An available override wins; only without one is the fallback chain asked.
  override fun resolve(default: Any?, key: KProperty<*>): Any {
    val result = if (lazyOverride.value != null) {
      lazyOverride.value?.invoke()
    } else {
      fallbackChain.delegate.resolve(default, key)
    }
    // If an override exists but yields null, the chain is skipped, so the caller gets an empty
    // string and never null.
    return result ?: ""
  }
}
