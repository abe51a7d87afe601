/*
 * Exposes one fixed SettingsStore key as a function that returns its nullable Boolean.
 */
package unnamed

class KeyedRepositoryLookup(
	private val repository: SettingsStore,
	private val key: String
) : () -> Boolean? {
	override fun invoke(): Boolean? = repository.getBoolean(key)
}
