/*
 * Builds a one-entry map holding the current betting-age flag, as "true" or "false", under
 * BettingAge.
 */
package unnamed

class UserAttributesProvider(
    val settings: BettingSettings
) : Invalidatable {

    override fun get(): Map<AdType2, String> {
        return buildMap {
            val age = settings.bettingAgeState().value as Boolean
            put(AdType2.BettingAge, age.toString())
        }
    }
}
