/*
 * Resolves the forced-update configuration for a property, preferring a lazily built override
 * function and otherwise asking a chain made from a settings-store getter and a reader bound to
 * this source.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.update.ForcedUpdateConfigSchema

class ForcedUpdateConfigSource(
  val configStore: SettingsStore,
  val tracker: ScopedDependencies,
  val settings: ErrorHandler,
) : ConfigProvider {
  val schemaName = Reflection.classOf(ForcedUpdateConfigSchema::class.java).name()

  /**
   * Built on first access, then reused.
   */
  val overrideProvider = lazy(ForcedUpdateOverrideGetter(this, configStore))
  val fallbackChain = FunctionChain(
    arrayOf<() -> Any?>(ForceUpdateConfigGetter(configStore)),
    ForcedUpdateConfigReader(this),
  )

  // Uses the override function when one is present, else asks the fallback chain.
  override fun resolve(o: Any?, property: PropertyDescriptor): Any? {
    val chainResult = if (overrideProvider.value != null) {
      overrideProvider.value?.invoke()
    } else {
      fallbackChain.chain.resolve(o, property)
    }
    return chainResult ?: null
  }
}
