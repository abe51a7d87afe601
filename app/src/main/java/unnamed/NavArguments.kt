/*
 * Collects navigation arguments into separate maps by kind. Put methods exist for booleans,
 * strings and parcelables, while the public array and bundle maps are filled directly. Putting the
 * same key again replaces its earlier value within that kind's map.
 */
package unnamed

import android.os.Parcelable

public class NavArguments {
    public val booleans: LinkedHashMap<String, Boolean> = LinkedHashMap()
    public val strings: LinkedHashMap<String, String?> = LinkedHashMap()
    public val arrays: LinkedHashMap<String, Any?> = LinkedHashMap()
    public val parcelables: LinkedHashMap<String, Parcelable?> = LinkedHashMap()
    public val bundles: LinkedHashMap<String, Any?> = LinkedHashMap()

    public fun putParcelable(parcelable: Parcelable?, key: String) {
        parcelables[key] = parcelable
    }

    public fun putString(key: String, value: String?) {
        strings[key] = value
    }

    public fun putBoolean(key: String, value: Boolean) {
        booleans[key] = value
    }

    /**
     * Equal only when all five maps match entry for entry; map equality ignores insertion order.
     */
    public override fun equals(other: Any?): Boolean {

        return when {
            other !is NavArguments -> false

            (booleans != other.booleans) -> false

            (strings != other.strings) -> false

            (arrays != other.arrays) -> false

            (parcelables != other.parcelables) -> false

            (bundles != other.bundles) -> false

            else -> true

        }

    }

    /**
     * Combines the five map hashes with the factor 31, in the same field order that equals
     * compares them.
     */
    public override fun hashCode(): Int {
        var result = booleans.hashCode()
        result = result * 31 + strings.hashCode()
        result = result * 31 + arrays.hashCode()
        result = result * 31 + parcelables.hashCode()
        result = result * 31 + bundles.hashCode()
        return result
    }
}
