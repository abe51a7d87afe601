/*
 * Abstract store of followed items with suspending update, insert and remove calls and a
 * non-suspending snapshot.
 */
package unnamed

abstract class ListStore {
    abstract suspend fun update(item: FollowedItemUiModel)

    abstract suspend fun insert(items: List<TeamId>)

    abstract suspend fun remove(items: List<TeamId>)

    abstract fun snapshot(): FollowingFilterFlow
}
