/*
 * A value holder for a named metrics event, with an optional value and optional extra JSON
 * attributes.
 */
package unnamed

import org.json.JSONObject

class ApsMetricsEventInfo(
    val name: String,
    val value: String?,
    val extraAttrs: JSONObject?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsEventInfo) return false
        if (name != other.name) return false
        if (value != other.value) return false
        // JSONObject does not override equals, so extraAttrs are compared by identity: two
        // separate objects with the same attributes are unequal.
        if (extraAttrs != other.extraAttrs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Nulls hash as 0, matching the null-safe comparisons in equals.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (extraAttrs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ApsMetricsCustomEventInfo(name=$name, value=$value, extraAttrs=$extraAttrs)"
}
