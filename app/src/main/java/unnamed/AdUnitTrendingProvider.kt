/*
 * Returns the string setting stored under a fixed ad-unit key.
 */
package unnamed

class AdUnitTrendingProvider(private val configStore: SettingsStore) : () -> Any? {
  private val key: String = "ad_unit_trending_bfa"

  override fun invoke(): Any? = configStore.getString(key)
}
