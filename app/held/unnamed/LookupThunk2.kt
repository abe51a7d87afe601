/*
 * Defers a SettingsStore lookup of one fixed key until invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class LookupThunk(
    private val owner: SettingsStore,
    private val key: String
) : Function0<Any?> {
    override fun invoke(): Any? = owner.lookup(key)
}
