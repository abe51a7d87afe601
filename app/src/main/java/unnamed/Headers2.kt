/*
 * Describes read access to named headers, where each name can carry several values.
 */
package unnamed

public interface Headers2 {
    public operator fun get(name: String): String?

    public fun getValues(name: String): List<String>?

    public val isEmpty: Boolean

    public fun names(): Set<String>

    public fun entries(): Set<Map.Entry<String, List<String>>>

    /**
     * The default walks entries() once, passing each name with its full value list.
     */
    public fun forEach(body: (String, List<String>) -> Unit) {
        for ((name, values) in entries()) {
            body(name, values)
        }
    }

    public val isReadOnly: Boolean
}
