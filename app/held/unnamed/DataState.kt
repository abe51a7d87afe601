/*
 * Load status: either loading, or holding a list of items that is either freshly loaded or a
 * default list.
 */
package unnamed

sealed class DataState() {
    object Loading : DataState()
    data class FreshDataLoaded(val items: List<DataItem>) : DataState()
    data class DefaultDataLoaded(val items: List<DataItem>) : DataState()
}
