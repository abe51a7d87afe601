package unnamed

internal class NullableIntSupplier(private val preferences: SettingsStore, private val key: String) : () -> Int? {
    /** Reads the long stored under [key] as an Int, or null. */
    override fun invoke(): Int? {
        // toInt keeps only the low 32 bits, so stored values outside the Int range wrap.
        return preferences.getLong(key)?.toInt()
    }
}
