/*
 * Returns whatever the settings store holds under the fixed bottom-banner ad unit key, possibly
 * null.
 */
package unnamed

class BottomBannerAdUnitProvider(private val provider: SettingsStore) : () -> String? {

  private val adUnitId = "ad_unit_player_page_bottom_banner"

  override fun invoke(): String? {
    return provider.getString(adUnitId)
  }
}
