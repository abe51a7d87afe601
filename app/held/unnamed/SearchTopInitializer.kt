/*
 * Fills the store's state from loadCards.localResults(), or from remoteResults() when forceReload
 * is true. initialize suspends until the chosen flow completes.
 */
package unnamed

class SearchTopInitializer(
    private val params: SearchCategory,
    private val viewModel: CardGroupStateStore,
    private val forceReload: Boolean,
) {
    suspend fun initialize() {
        with(viewModel) {
            if (!forceReload) {
                loadCards.localResults()
                    .collect(LocalResultCollector(viewModel, params))

            } else {
                loadCards.remoteResults()
                    .collect(
                        RemoteResultCollector(viewModel, params)
                    )
            }
        }
    }
}
