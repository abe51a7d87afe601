/*
 * Reads the boolean stored under key from the settings store each time it is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class LazyLookup4(
    val context: SettingsStore,
    val key: String
) : Function0<Boolean> {
    override fun invoke(): Boolean = context.getBoolean(key)
}
