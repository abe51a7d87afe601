/*
 * Returns the key's stored long narrowed with toInt, which keeps only the low 32 bits.
 */
package unnamed

class IntegerPreferenceReader(private val mStorage: SettingsStore, private val mKey: String): (() -> Int?)  {
    override fun invoke(): Int? {
        var value = mStorage.getLong(mKey)
        return value?.toInt()
    }

}
