/*
 * Returns the openweb_spot_ids string from settings without parsing it.
 */
package unnamed

internal class OpenWebSpotIdsProvider(
    val storage: SettingsStore
) : () -> Any? {
    val key: String = "openweb_spot_ids"

    override fun invoke(): Any? = storage.getString(key)
}
