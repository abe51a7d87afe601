package unnamed

/**
 * Returns the int value associated with the provided key
 */
class StoredIntGetter(private val storage: SettingsStore, private val key: String) : () -> Int? {

    /**
     * The value is stored as a long; toInt keeps only the low 32 bits, so larger values wrap.
     */
    override fun invoke(): Int? = storage.getLong(key)?.toInt()
}
