/*
 * Reports the betting age gate's current state value and the user's betting consent as two string
 * entries, read again on every get.
 */
package unnamed

class BettingParamsProvider(
    @JvmField val ageGate: BettingAgeGate,
    @JvmField val acceptance: BettingConsent,
) : ParamsProvider {

    override fun get(): Map<String, String> =
        buildMap {
            put("bettingAge", ageGate.bettingAgeState().value.toString())
            put("userAcceptsBetting", acceptance.acceptsBetting().toString())
        }
}
