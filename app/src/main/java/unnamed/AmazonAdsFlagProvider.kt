/*
 * Returns the settings store's string under a fixed feature-flag key on each invocation.
 */
package unnamed

class AmazonAdsFlagProvider(
  val flags: SettingsStore,
) : () -> Any? {
  val flagKey: String = "feature_flag_amazon_ads_enabled"

  override fun invoke(): Any? {
    return flags.getString(flagKey)
  }
}
