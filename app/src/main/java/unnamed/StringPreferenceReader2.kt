/*
 * Returns the stored string for the key, or null when that string is null, empty or blank.
 */
package unnamed

class StringPreferenceReader2(private val mStorage: SettingsStore, private val mKey: String): (() -> String?)  {

    override fun invoke(): String? {
        var value = mStorage.getString(mKey)
        return if (value.isNullOrBlank()) null else value
    }

}
