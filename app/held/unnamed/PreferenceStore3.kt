/*
 * Contract for saving, reading, checking and removing keyed preference entries.
 */
package unnamed

interface PreferenceStore3 {
    fun getEntries(key: String): ArrayList<String>
    fun contains(key: String): Boolean
    fun save(entry: PreferenceEntry)
    fun remove(key: String): Boolean
}
