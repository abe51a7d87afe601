/*
 * Adapts ListStore operations to a PlaylistListener. update builds a FollowedItem and hands it to
 * the listener, insert and remove pass the entries' values to it, and snapshot wraps the
 * listener's full contents.
 */
package unnamed

class CacheSyncStore(private val store: PlaylistListener, private val dataMapper: SyncDataMapper) : ListStore() {

    override suspend fun update(item: FollowedItemUiModel) {
        // The new item gets id -1, loadedPage -1 and isEndReached false, and its appId comes from
        // the mapper's source settings.
        FollowedItem(
            id = -1,
            key = item.key.value,
            name = item.name,
            image = item.image,
            type = item.type,
            appId = dataMapper.source.settings.appId,
            isEndReached = false,
            loadedPage = -1,
            sortIndex = item.sortIndex).also {
            store.onError(it)
        }
    }

    /**
     * The snapshot pairs every item the listener currently holds with this store.
     */
    override fun snapshot(): FollowingFilterFlow {
        return FollowingFilterFlow(store.getAll(), this)
    }

    override suspend fun insert(items: List<ItemEntry>) {
            items.map { it.value }.also { store.onAdded(it) }
    }

    override suspend fun remove(items: List<ItemEntry>) {
        items.map { it.value }.also { store.onUpdated(it) }
    }
}
