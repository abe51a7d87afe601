/*
 * Reads one fixed feature-flag key from the settings store as a string.
 */
package unnamed

internal class FeatureFlagLookup(private val store: SettingsStore) : () -> Any? {
    private val flagKey = "feature_flag_match_list_neighboring_days_prefetch_enabled"
    override fun invoke() = store.getString(flagKey)

}
