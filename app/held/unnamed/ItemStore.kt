/*
 * Contract for a store that returns item lists by key and accepts listeners.
 */
package unnamed

interface ItemStore {
    fun addListener(listener: ItemStoreListener)
    fun getItems(itemsListKey: String): ArrayList<*>
}
