/*
 * Models the states of a feed list: Empty, Error and Loading carry no data, while Refreshing and
 * Success both expose items through ItemsHolder.
 */
package unnamed

import kotlinx.collections.immutable.PersistentList

sealed class UiState2 {
    interface ItemsHolder {
        val items: PersistentList<FeedItem2>
    }

    data object Empty : UiState2()

    data object Error : UiState2()

    data object Loading : UiState2()

    data class Refreshing(override val items: PersistentList<FeedItem2>) : UiState2(),
        ItemsHolder

    data class Success(override val items: PersistentList<FeedItem2>) : UiState2(),
        ItemsHolder
}
