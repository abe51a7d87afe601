/*
 * Reads the fixed ad-unit key from store on every call.
 */
package unnamed

class AdUnitKeyLookup(
    val store: SettingsStore
) : () -> Any? {
    val adUnitKey: String = "ad_unit_match_page_top_mpu"
    override fun invoke(): Any? = store.getString(adUnitKey)
}
