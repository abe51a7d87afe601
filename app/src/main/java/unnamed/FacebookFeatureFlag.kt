/*
 * Returns the raw string stored under feature_flag_facebook_enabled on every call, without parsing
 * it.
 */
package unnamed

class FacebookFeatureFlag(val preferenceStore: SettingsStore) : Function0<Any?> {

    val flagKey = "feature_flag_facebook_enabled"

    override fun invoke(): Any? {
        return preferenceStore.getString(flagKey)
    }

}
