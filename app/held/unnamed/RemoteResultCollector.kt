/*
 * Flow collector that maps every ParseResult to state with toState(params) and assigns it to the
 * store's mutableState.
 */
package unnamed

class RemoteResultCollector(
    private val viewModel: CardGroupStateStore,
    private val params: SearchCategory,
) : kotlinx.coroutines.flow.FlowCollector<ParseResult> {
    override suspend fun emit(value: ParseResult) {
        with(viewModel) {
            mutableState.value = value.toState(params)
        }
    }
}
