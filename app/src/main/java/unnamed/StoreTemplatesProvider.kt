/*
 * Reads the enet_templates string from the settings store each time it is invoked.
 */
package unnamed

internal class StoreTemplatesProvider(
    private val store: SettingsStore,
) : () -> Any? {
    private val templatesKey = "enet_templates"

    override fun invoke(): Any? {
        return store.getString(templatesKey)
    }
}
