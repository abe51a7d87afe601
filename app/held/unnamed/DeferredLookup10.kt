/*
 * Waits until invoked to read the boolean stored under key.
 */
package unnamed

class DeferredLookup10(private val source: PreferenceStore, private val key: String) : Function0<Any> {
    override fun invoke(): Any {
        return this.source.getBoolean(this.key)
    }
}
