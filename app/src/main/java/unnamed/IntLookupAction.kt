package unnamed

/**
 * Retrieves an integer value for the key
 */
class IntLookupAction(
    private val repository: SettingsStore,
    private val key: String,
) : () -> Int? {
    override fun invoke(): Int? {
        // Stored as a long; toInt keeps only the low 32 bits.
        return repository.getLong(key)?.toInt()
    }
}
