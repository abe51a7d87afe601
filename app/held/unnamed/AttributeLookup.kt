/*
 * Reads key from attrs.map with an unchecked cast to T, so a wrong type fails only where the
 * result is used.
 */
package unnamed

object AttributeLookup {
    inline fun <T> getOrNull(attrs: NodeAttributes, key: SemanticsKey<T>): T {
        return attrs.map.get(key) as T
    }
}
