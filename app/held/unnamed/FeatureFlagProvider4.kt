/*
 * Builds a flag accessor for one fixed key in dataStore, choosing the Boolean, Long, Int, Double
 * or String wrapper by testing flagSource.type against each class in that order. When none matches
 * the value is null, and either way it passes through TypeChecks.verify before being returned.
 */
package unnamed

import kotlin.jvm.functions.Function0

class FeatureFlagProvider4(val flagSource: BooleanSettingLoader, val dataStore: SettingsStore) : Function0<Any?> {
    val flagKey = "feature_flag_app_habibi_enabled"

    override fun invoke(): Any? {
        val type = flagSource.type
        val dataStore = dataStore
        val key = flagKey
        val flag: Any? = if (FlagTypes.matches(Boolean::class.java, type)) {
            BooleanFlag(dataStore, key)
        } else if (FlagTypes.matches(Long::class.java, type)) {
            LongFlag(dataStore, key)
        } else if (FlagTypes.matches(Int::class.java, type)) {
            IntFlag(dataStore, key)
        } else if (FlagTypes.matches(Double::class.java, type)) {
            DoubleFlag(dataStore, key)
        } else if (FlagTypes.matches(String::class.java, type)) {
            StringFlag(dataStore, key)
        } else {
            null
        }
        TypeChecks.verify(0, flag)

        return flag
    }
}
