/*
 * Builds a new typed setting on each call, bound to the key held in BETTING_INFINITY_MPU. It picks
 * the setting class by matching LAZY_TYPE.typeName against primitive boolean, long, int and
 * double, then String. A type that matches none of these gives null, and that null is still passed
 * to ResultChecks.verifyType before being returned.
 */
package unnamed

class BettingInfinityMpuProvider(
    val LAZY_TYPE: ConfigDefinitions.StringOrEmptyLookup,
    val settingsStore: SettingsStore
) : () -> Any? {
    val BETTING_INFINITY_MPU = "ad_unit_betting_infinity_mpu"

    override fun invoke(): Any? {
        // The branches are checked top to bottom and the first match wins; every setting built
        // here gets the same settingsStore and the same key.
        val setting = when {
            ClassUtils.matches(Boolean::class.javaPrimitiveType, LAZY_TYPE.typeName) ->
                BooleanSetting(
                    settingsStore,
                    BETTING_INFINITY_MPU
                )

            ClassUtils.matches(Long::class.javaPrimitiveType, LAZY_TYPE.typeName) ->
                LongSetting(
                    settingsStore,
                    BETTING_INFINITY_MPU
                )

            ClassUtils.matches(Int::class.javaPrimitiveType, LAZY_TYPE.typeName) ->
                IntSetting(
                    settingsStore,
                    BETTING_INFINITY_MPU
                )

            ClassUtils.matches(Double::class.javaPrimitiveType, LAZY_TYPE.typeName) ->
                DoubleSetting(
                    settingsStore,
                    BETTING_INFINITY_MPU
                )

            ClassUtils.matches(String::class.java, LAZY_TYPE.typeName) ->
                StringSetting(
                    settingsStore,
                    BETTING_INFINITY_MPU
                )

            else -> null
        }
        ResultChecks.verifyType(0, setting)
        return setting
    }
}
