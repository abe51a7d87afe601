/*
 * Reads the string stored under one fixed ad unit key on each invocation.
 */
package unnamed

class AdUnitLookup(val source: KeyValueStore) : () -> Any? {

    val adUnitKey = "ad_unit_betting_middle_mpu"

    override fun invoke() = source.getString(adUnitKey)
}
