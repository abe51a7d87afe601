package unnamed

import androidx.compose.runtime.Composable

/**
 * Implementers must supply only itemCount and renderItem; defaults give index-based keys, no
 * content types, and -1 for every key lookup.
 */
interface LazyItemProvider {
    /**
     * The number of items provided
     */
    val itemCount: Int

    /**
     * The index of the item identified by the [key], or -1 by default
     */
    fun getIndex(key: Any): Int = -1

    /**
     * Type of content for the item identified by the [index], null by default
     */
    fun getContentType(index: Int): Any? = null

    /**
     * Key for the item identified by the [index], based on the index by default
     */
    fun getKey(index: Int): Any = IndexKey(index)

    /**
     * Renders the item identified by the [index]
     */
    @Composable
    fun renderItem(index: Int, key: Any)
}
