package unnamed

/**
 * Reads the preference value stored under [key].
 */
class StringPreferenceGetter(
    private val store: SettingsStore,
) : () -> Any? {
    /**
     * The key is fixed, so every instance reads the same preference.
     */
    private val key: String = "image_fallback_competition_uuids"

    override fun invoke(): Any? = store.getString(key)
}
