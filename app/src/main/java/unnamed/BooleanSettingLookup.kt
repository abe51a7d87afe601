/*
 * Looks up key in the store on every call and passes back its nullable result.
 */
package unnamed

import kotlin.jvm.functions.Function0

class BooleanSettingLookup(val store: SettingsStore, val key: String) :
    Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return store.getBoolean(key)
    }
}
