/*
 * Flushes the store on each call and always reports true.
 */
package unnamed

class FlushAction(
    private val store: FlushableStore
) : () -> Boolean {
    override fun invoke(): Boolean {
        store.flush()
        return true
    }
}
