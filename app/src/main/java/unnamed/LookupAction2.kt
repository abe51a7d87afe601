/*
 * Reads one setting from the store as a nullable Boolean each time it is invoked.
 */
package unnamed

class LookupAction2(private val settingsStore: SettingsStore, private val settingKey: String) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return settingsStore.getBoolean(settingKey)
    }
}
