/*
 * Returns the setting stored under a fixed ad unit key, possibly null.
 */
package unnamed

internal class AdUnitProvider(private val prefs: SettingsStore) : Function0<Any?> {
    private val adUnitKey = "ad_unit_player_page_middle_mpu"

    override fun invoke(): Any? = prefs.getString(adUnitKey)
}
