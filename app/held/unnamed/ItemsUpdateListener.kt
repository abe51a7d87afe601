/*
 * Extends DataFeed with a callback that receives the changed feed items as a list.
 */
package unnamed

interface ItemsUpdateListener : DataFeed {
    fun onItemsChanged(items: List<FeedItem<*>>)
}
