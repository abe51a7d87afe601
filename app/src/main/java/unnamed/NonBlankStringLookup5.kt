/*
 * Returns the stored string for the key, turning empty or whitespace-only values into null.
 */
package unnamed

class NonBlankStringLookup5(
	val store: SettingsStore,
	val key: String,
) : Function0<String?> {

	override fun invoke(): String? {
		return store.getString(key)
			?.takeIf { it.isNotBlank() }
	}
}
