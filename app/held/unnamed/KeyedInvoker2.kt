/*
 * Returns the boolean stored under key in the preference store on each call.
 */
package unnamed

class KeyedInvoker2(val resolver: PreferenceStore, val key: String) : Function0<Boolean> {
    override fun invoke(): Boolean = resolver.getBoolean(key)
}
