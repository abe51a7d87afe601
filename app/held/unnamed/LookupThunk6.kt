/*
 * Reads the boolean stored under key from the preference source each time it is invoked.
 */
package unnamed

class LookupThunk6(
    @JvmField val on: PreferenceSource,
    @JvmField val key: String,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return on.getBoolean(key)
    }
}
