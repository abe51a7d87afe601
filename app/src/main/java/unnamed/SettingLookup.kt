/*
 * Each call reads the boolean stored under id; the result may be null.
 */
package unnamed

class SettingLookup(
    private val settings: SettingsStore,
    private val id: String,
) : () -> Boolean? {

    override fun invoke(): Boolean? = settings.getBoolean(id)
}
