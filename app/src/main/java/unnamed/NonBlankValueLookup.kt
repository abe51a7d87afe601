/*
 * Reads a setting by key, returning null when it is missing or blank.
 */
package unnamed

import kotlin.text.isNotBlank

internal class NonBlankValueLookup(
    private val store: SettingsStore,
    private val key: String,
) : () -> String? {
    override fun invoke(): String? = store
        .getString(key)
        ?.takeIf(String::isNotBlank)
}
