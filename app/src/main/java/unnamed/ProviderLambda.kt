/*
 * Reads the boolean stored under the key each time it is invoked.
 */
package unnamed

class ProviderLambda(
    val provider: KeyValueStore,
    val key: String,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return provider.getBoolean(key)
    }
}
