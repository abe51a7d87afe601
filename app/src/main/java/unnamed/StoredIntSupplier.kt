/*
 * Supplies the long stored under a fixed key as an Int, or null when it is absent; toInt keeps
 * only the low 32 bits, so 4294967301 becomes 5.
 */
package unnamed

class StoredIntSupplier(
    val store: SettingsStore,
    val key: String,
) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
