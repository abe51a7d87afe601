/*
 * Function object returning the repository's Boolean under key on each call.
 */
package unnamed

class StringLookup2(
    val repository: SettingsStore,
    val key: String
) : () -> Any? {

    override fun invoke(): Any? {
        return repository.getBoolean(key)
    }
}
