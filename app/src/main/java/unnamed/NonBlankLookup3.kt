/*
 * Reads a string setting under a fixed key and returns null when the value is missing or blank.
 */
package unnamed

import kotlin.jvm.functions.Function0

public class NonBlankLookup3(
    @JvmField
    public val source: SettingsStore,
    @JvmField
    public val key: String
) : Function0<String?> {

    public override fun invoke(): String? {
        val string: String? = source.getString(key)
        return if (string == null || string.isBlank()) null else string
    }
}
