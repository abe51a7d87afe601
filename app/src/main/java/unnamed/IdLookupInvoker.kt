/*
 * Returns the store's long under one key as an Int, or null.
 */
package unnamed

class IdLookupInvoker(
    private val store: KeyValueStore,
    private val postIdKey: String
) : Function0<Int?> {

    override fun invoke(): Int? {
       return store.getLong(postIdKey)?.toInt()
    }
}
