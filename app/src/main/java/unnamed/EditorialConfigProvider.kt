/*
 * A callable that reads the nullable string stored under a fixed settings key on each call.
 */
package unnamed

internal class EditorialConfigProvider(val storage: SettingsStore) : () -> String? {
    private val configKey = "betting_editorial_config"
    override fun invoke(): String? = storage.getString(configKey)
}
