/*
 * Declares a cursor whose typed getters return nullable column values by index.
 */
package unnamed

public interface ResultCursor {
    public operator fun next(): sxc.d
    public fun getString(index: Int): String?
    public fun getLong(index: Int): Long?
    public fun getBoolean(index: Int): Boolean?
}
