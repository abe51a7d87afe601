/*
 * Merges two optional key-value pairs, taking each part from the primary pair and otherwise from
 * the fallback.
 */
package unnamed

internal object PairMerger : (KeyedValue<String?, ResultHolder<*>?>?, KeyedValue<String?, ResultHolder<*>?>?) -> KeyedValue<String?, ResultHolder<*>?> {
    override fun invoke(
        primary: KeyedValue<String?, ResultHolder<*>?>?,
        fallback: KeyedValue<String?, ResultHolder<*>?>?
    ): KeyedValue<String?, ResultHolder<*>?> {

        // Each field falls back on its own, so a null key or a null primary makes the !! throw if
        // fallback is null.
        val key = primary?.a ?: fallback!!.a
        val value = primary?.b ?: fallback!!.b

        return KeyedValue(
            key,
            value
        )

    }
}
