/*
 * Reads source's boolean for key each time it is invoked.
 */
package unnamed

class DeferredLookup(
    val source: SettingsStore,
    val key: String
) : () -> Boolean {

    override fun invoke(): Boolean = source.getBoolean(key)
}
