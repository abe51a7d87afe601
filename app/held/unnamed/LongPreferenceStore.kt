/*
 * Reads optional long values by string key and registers PreferenceEntity listeners.
 */
package unnamed

internal interface LongPreferenceStore {
    fun lookupLong(string: String): Long?
    fun addListener(entityUpdateListener: PreferenceEntity)
}
