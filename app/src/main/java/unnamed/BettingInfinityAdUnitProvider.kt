/*
 * Returns the SettingsStore value under the fixed ad unit key, with no filtering of blank values.
 */
package unnamed

import kotlin.jvm.functions.Function0

class BettingInfinityAdUnitProvider(private val source: SettingsStore) : Function0<String?> {

    private val key = "ad_unit_betting_infinity_mpu"
    override fun invoke(): String? = source.getString(key)
}
