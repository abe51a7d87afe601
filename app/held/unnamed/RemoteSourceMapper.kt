/*
 * Each call ignores its argument and builds a fresh WeakViewRegistry from store and a
 * ClearCallbackRunner over config.
 */
package unnamed

class RemoteSourceMapper(
    private val store: ImeSessionFactory,
    private val config: ComposeInputSession
) : (h64) -> Any? {
    override fun invoke(scope: h64): Any? {
        val clearCallback = ClearCallbackRunner(config)
        return WeakViewRegistry(store, clearCallback)
    }
}
