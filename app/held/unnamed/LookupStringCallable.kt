/*
 * Wraps a settings key as a function that reads its boolean value on every call.
 */
package unnamed

class LookupStringCallable(private val lookup: SettingsStore, private val key: String) : () -> Boolean {
   override fun invoke(): Boolean = lookup.getBoolean(key)
}
