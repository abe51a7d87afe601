/*
 * Returns the settings store's string for the fixed key on each call.
 */
package unnamed

private class StringLookupThunk3(
    private val lookup: SettingsStore,
    private val key: String
) : () -> String? {

    override fun invoke() = lookup.getString(key)
}
