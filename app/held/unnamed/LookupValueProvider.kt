/*
 * Reads the boolean stored under key from the settings store on each call.
 */
package unnamed

import kotlin.jvm.functions.Function0

class LookupValueProvider(
    val repository: SettingsStore,
    val key: String
) : Function0<Any?> {
    override fun invoke(): Any = repository.getBoolean(key)
}
