/*
 * Function that reads the key's boolean from the store on each call.
 */
package unnamed

class DeferredLookup14(
    val source: SettingsStore,
    val key: String)
    : () -> Boolean?
{
    override fun invoke() = source.getBoolean(key)
}
