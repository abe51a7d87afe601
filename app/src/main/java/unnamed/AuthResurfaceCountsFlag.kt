/*
 * Function that, on each invoke, reads the string stored under a fixed settings key.
 */
package unnamed

import kotlin.jvm.functions.Function0

class AuthResurfaceCountsFlag(val repository:SettingsStore):Function0<Any?> {
    val key = "authentication_resurface_counts"

    override fun invoke(): Any? = repository.getString(key)
}
