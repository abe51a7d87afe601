/*
 * Defers reading the boolean setting for key from source until the function is invoked.
 */
package unnamed

class KeyLookupFunction0(private val source: SettingsStore, private val key: String?) :
    Function0<Any?> {

    override fun invoke(): Any? = source.getBoolean(key)
}
