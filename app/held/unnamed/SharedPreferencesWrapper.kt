/*
 * Implements PreferencesStore by passing every read and write straight to a KeyValueStore. It also
 * creates typed setting wrappers that are bound to that store and a key.
 */
package unnamed

/**
 * Wrapper for [KeyValueStore].
 */
class SharedPreferencesWrapper constructor(private val preferences: KeyValueStore) :
    PreferencesStore {
    /**
     * No default is applied here, so the nullable result comes directly from the store, and the
     * same holds for the other find methods.
     */
    override fun findBoolean(key: String): Boolean? {
        return preferences.getBoolean(key)
    }

    override fun findString(key: String): String? {
        return preferences.getString(key)
    }

    override fun findLong(key: String): Long? {
        return preferences.getLong(key)
    }

    override fun findInt(key: String): Int? {
        return preferences.getInt(key)
    }

    /**
     * The entry built here always has false as its default.
     */
    override fun getEntry(key: String): BooleanSetting {
        return BooleanSettingFactory.create(preferences, key, false)
    }

    /**
     * Null maps are skipped. The entries are written one at a time in this order: booleans,
     * strings, ints, longs.
     */
    override fun copyAllInto(
        booleans: Map<String, Boolean>?,
        strings: Map<String, String>?,
        ints: Map<String, Int>?,
        longs: Map<String, Long>?
    ) {
        booleans?.forEach { (key, value) ->
            preferences.putBoolean(key, value)
        }

        strings?.forEach { (key, value) ->
            preferences.putString(key, value)
        }

        ints?.forEach { (key, value) ->
            preferences.putInt(key, value)
        }

        longs?.forEach { (key, value) ->
            preferences.putLong(key, value)
        }
    }

    /**
     * Each call creates a new editor over the same store.
     */
    override fun getEditor(): BooleanSettingsPreference {
        return BooleanSettingsPreference(preferences)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    /**
     * These factories build a new wrapper on every call, and nothing is cached.
     */
    override fun getObservable(key: String): SettingsIntPreference {
        return SettingsIntPreference(preferences, key)
    }

    override fun getStateFlow(key: String): LongPreference2 {
        return LongPreference2(preferences, key)
    }

    override fun getMutableState(key: String): SettingsPreference {
        return SettingsPreference(preferences, key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
    }

    override fun putInt(key: String, value: Int) {
        preferences.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        preferences.putLong(key, value)
    }

    override fun putString(key: String, value: String) {
        preferences.putString(key, value)
    }

    /**
     * The method takes no key and always removes "fc_id".
     */
    override fun remove() {
        preferences.remove("fc_id")
    }
}
