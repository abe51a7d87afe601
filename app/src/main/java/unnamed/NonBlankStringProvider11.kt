/*
 * Reads a setting by key on every call and turns blank or empty values into null.
 */
package unnamed

private class NonBlankStringProvider11(
    private val storage: SettingsStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? = storage.getString(key).takeUnless(String?::isNullOrBlank)
}
