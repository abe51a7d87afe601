package unnamed

/**
 * Reads the stored string for [key]; a missing or blank value yields `null`.
 */
class PrefStringGetter(
    val settingsStore: SettingsStore,
    val key: String,
) : Function0<String?> {

    override fun invoke(): String? {
        val val1 = settingsStore.getString(key)
        // Whitespace-only values such as "  " are also treated as missing.
        return if (val1 == null || val1.isBlank()) null else val1
    }
}
