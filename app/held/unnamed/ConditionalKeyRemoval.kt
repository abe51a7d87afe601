/*
 * Holds a deferred action that deletes one key from storage, and only does so when the constructor
 * flag was true.
 */
package unnamed

internal class ConditionalKeyRemoval(
    private val shouldRemove: Boolean,
    private val storage: KeyValueStorage,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        if (shouldRemove) {
            storage.removeKey(key)
        }
    }
}
