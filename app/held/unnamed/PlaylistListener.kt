/*
 * Callback contract for followed-item changes. Additions, removals, updates and moves arrive in
 * batches, errors arrive one item at a time, and getAll returns the full source.
 */
package unnamed

internal interface PlaylistListener {
    fun getAll(): FollowedItemsSource
    fun onAdded(followedItems: ArrayList<FollowedItem>)
    fun onRemoved(followedItems: ArrayList<FollowedItem>)
    fun onUpdated(followedItems: ArrayList<FollowedItem>)
    fun onMoved(followedItems: ArrayList<FollowedItem>)
    fun onError(followedItem: FollowedItem)
}
