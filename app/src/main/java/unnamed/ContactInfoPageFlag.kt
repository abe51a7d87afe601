/*
 * Callable that returns the raw "contact_info_page_enabled" string from the settings store,
 * unparsed.
 */
package unnamed

internal class ContactInfoPageFlag(private val config: SettingsStore) : () -> Any? {
    private val key: String = "contact_info_page_enabled"

    override fun invoke(): Any? {
        return this.config.getString(key)
    }
}
