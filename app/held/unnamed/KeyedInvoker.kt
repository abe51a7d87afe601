/*
 * Zero-argument function that looks up its fixed key on each call.
 */
package unnamed

class KeyedInvoker(
    @JvmField val source: KeyedValueSource,
    @JvmField val key: String,
) : Function0<Any?> {

    override fun invoke(): Any? = source.valueFor(key)
}
