/*
 * Returns the settings store's boolean for the given key on each call.
 */
package unnamed

class StringKeyLookupLambda(private val stateHolder: SettingsStore, private val key: String) : Function0<Any?> {

    override fun invoke(): Any? {
        return stateHolder.getBoolean(key)
    }
}
