package unnamed

/**
 * Returns null if string is blank else the stored string value for this key
 */
class StoredStringGetter(private val storage: SettingsStore, private val key: String) :
    () -> String? {

    /**
     * Empty and whitespace-only stored values read as null, the same as absent ones.
     */
    override fun invoke(): String? = storage.getString(key).takeUnless {
        it.isNullOrBlank()
    }

}
