/*
 * Function object that reads the boolean stored under key anew on each call.
 */
package unnamed

class RepositoryLookup4(
        private val repository: SettingsStore,
        private val key: String,
): () -> Any? {
        override fun invoke(): Any? = repository.getBoolean(key)
}
