/*
 * Function that, on each invoke, reads the string stored under a fixed feature-flag key in the
 * settings store.
 */
package unnamed

import kotlin.jvm.functions.Function0

class AuthResurfaceFlagPrimaryTab(val repository:SettingsStore):Function0<Any?> {
    val key = "feature_flag_primary_tab_initialization_aborter"

    override fun invoke(): Any? = repository.getString(key)
}
