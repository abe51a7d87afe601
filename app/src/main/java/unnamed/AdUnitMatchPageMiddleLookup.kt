/*
 * Reads the value stored under the fixed match-page middle ad unit key on each call.
 */
package unnamed

public class AdUnitMatchPageMiddleLookup(
	private val store: SettingsStore,
) : Function0<Any?> {

	private val adUnitKey: String = "ad_unit_match_page_middle_bfa"

	override fun invoke(): Any? {
		return store.getString(adUnitKey)
	}
}
