/*
 * Reads a string by key and returns null instead of a null, empty or whitespace-only value.
 */
package unnamed

class NonBlankStringSupplier(
	private val resources: KeyValueStore,
	private val key: String,
) : () -> String? {

	override fun invoke(): String? {
		val value = resources.getString(key)
		return when {
			value.isNullOrBlank() -> null
			else -> value
		}
	}
}
