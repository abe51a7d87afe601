package unnamed

/** Reads the Long value stored under [key] in the [SettingsStore] and returns it as an Int. */
internal class IntValueReader(
    private val store: SettingsStore,
    private val key: String
) : () -> Int? {
    /**
     * A missing key gives null; a Long outside Int range keeps only its low 32 bits.
     */
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
