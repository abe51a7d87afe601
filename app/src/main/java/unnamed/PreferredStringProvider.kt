/*
 * Returns the value stored under key, or null when it is missing or blank.
 */
package unnamed

import kotlin.jvm.functions.Function0

class PreferredStringProvider(val prefs: SettingsStore, val key: String) : Function0<String?> {
    override fun invoke(): String? {
        return prefs.getString(key)?.takeIf { it.isNotBlank() }
    }
}
