/*
 * Stores names mapped to lists of values by copying the input into a CaseInsensitiveMap. Equality
 * with any Headers2 compares the read-only flag and the entry sets. The views returned by entries
 * and names cannot be modified.
 */
package unnamed

import java.util.Collections

/**
 * A case-insensitive map from [String] keys to list of [String] values.
 */
public open class StringValuesMap(
    values: Map<String, List<String>>,
) : Headers2 {
    internal val caseInsensitive: Boolean = true
    /**
     * Every list is copied into a new ArrayList, so later changes to the caller's lists do not
     * show up here.
     */
    internal val values: Map<String, List<String>> =
        CaseInsensitiveMap<List<String>>().also { map ->
            for ((k, v) in values) map[k] = ArrayList(v)
        }

    override fun getValues(name: String): List<String>? = values[name]

    override fun forEach(body: (String, List<String>) -> Unit) {
        for ((k, v) in values) body(k, v)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Headers2) return false

        // isReadOnly returns caseInsensitive, which is always true in this class.
        if (other.isReadOnly() != isReadOnly()) return false
        return entries() == other.entries()
    }

    /**
     * Returns null when the name is missing or its list is empty.
     */
    override fun get(name: String): String? = values[name]?.firstOrNull()

    override fun hashCode(): Int {
        // Because caseInsensitive is fixed at true, the added term is a constant.
        return entries().hashCode() + 961 * caseInsensitive.hashCode()
    }

    override fun isEmpty(): Boolean = values.isEmpty()
    override fun isReadOnly(): Boolean = caseInsensitive

    override fun entries(): Set<Map.Entry<String, List<String>>> =
        Collections.unmodifiableSet(values.entries)

    override fun names(): Set<String> = Collections.unmodifiableSet(values.keys)
}
