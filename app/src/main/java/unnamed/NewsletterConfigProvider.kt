/*
 * Reads the newsletter_config string from the settings store on each call.
 */
package unnamed

class NewsletterConfigProvider(val store: SettingsStore) : () -> Any? {
    val configKey = "newsletter_config"
    override fun invoke(): Any? {
        return store.getString(configKey)
    }
}
