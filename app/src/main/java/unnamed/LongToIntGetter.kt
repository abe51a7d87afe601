package unnamed

/**
 * Reads the long stored under [key] in [source] and returns it as an Int.
 *
 * @property source The [SettingsStore] the value is read from.
 * @property key The key of the value.
 */
class LongToIntGetter(
    @JvmField val source: SettingsStore,
    @JvmField val key: String
) : Function0<Int?> {

    /**
     * @return The value as an Int, or null if [source] has none for [key].
     */
    override fun invoke(): Int? = source.getLong(key)?.toInt()
}
