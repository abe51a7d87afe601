package unnamed

import kotlin.jvm.functions.Function0

/**
 * Loads the boolean stored under [key] in [source].
 *
 * @property source The SettingsStore instance used to retrieve boolean values.
 * @property key The key used to identify the boolean value in the SettingsStore.
 */
class LazyValueLoader3(private val source: SettingsStore, private val key: String) : Function0<Boolean> {
    /**
     * This class caches nothing, so every call reads the source again.
     */
    override fun invoke(): Boolean {
        return source.getBoolean(key)
    }
}
