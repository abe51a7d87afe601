/*
 * Implemented by types that expose a FetcherRegistry as their viewModelStore.
 */
package unnamed

interface ViewModelStoreProvider {
    val viewModelStore: FetcherRegistry
}
