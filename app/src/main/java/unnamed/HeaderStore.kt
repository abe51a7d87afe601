/*
 * Contract for a header container in which each name maps to a list of string values. It supports
 * lookup, replacing, appending and clearing values, plus a read-only flag.
 */
package unnamed

public interface HeaderStore {

    public fun entries(): Set<Map.Entry<String, List<String>>>

    public fun isReadOnly(): Boolean

    public fun values(name: String): List<String>?

    public fun clear()

    public fun contains(name: String): Boolean

    public fun setAll(name: String, values: Iterable<String>)

    public fun append(name: String, value: String)

    public fun isEmpty(): Boolean

    public fun names(): Set<String>
}
