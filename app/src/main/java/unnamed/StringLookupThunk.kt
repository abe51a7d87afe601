/*
 * Defers a boolean setting lookup; each invoke reads source again.
 */
package unnamed

class StringLookupThunk(val source:SettingsStore, val key:String) : Function0<Any?> {
	operator override fun invoke():Any? = source.getBoolean(key)
}
