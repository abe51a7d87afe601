package unnamed

/**
 * Exposes an IndexedKey through LayoutItemInfo, forwarding to it on every call rather than
 * caching.
 */
class LazyListItemInfoAdapter constructor(val lazyListItem: IndexedKey) : LayoutItemInfo() {
    /**
     * index of this item within the entire item set
     */
    override fun getIndex(): Int = lazyListItem.getIndex()
    
    override fun getOffset(): Int = lazyListItem.getStart()
    
    /**
     * The laid out size of the item
     */
    override fun getSize(): Int = lazyListItem.getEnd() - lazyListItem.getStart()
}
