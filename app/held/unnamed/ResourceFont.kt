/*
 * Describes a font by resource id, weight, style, variation settings and loading strategy. It
 * answers the BottomNavSource queries with weight, loadingStrategy and style. Equality checks
 * style and loadingStrategy through their isSame helpers and the other fields directly.
 */
package unnamed

public class ResourceFont(
    public val resId: Int,
    public val weight: FontWeightSpan,
    public val style: Int,
    public val variation: VariationSettings,
    public val loadingStrategy: Int,
) : BottomNavSource {
    override fun label(): FontWeightSpan {
        return weight
    }

    override fun badgeCount(): Int {
        return loadingStrategy
    }

    override fun count(): Int {
        return style
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResourceFont) {
            return false
        }
        if (resId != other.resId) {
            return false
        }
        if (weight != other.weight) {
            return false
        }
        if (!FontStyleSpan.isSame(style, other.style)) {
            return false
        }
        if (variation != other.variation) {
            return false
        }
        if (!LoadingStrategies.isSame(loadingStrategy, other.loadingStrategy)) {
            return false
        }
        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31; for example, resId 1 and weight.value
     * 400 give 31 * 1 + 400 = 431 before style is added.
     */
    override fun hashCode(): Int {
        val result: Int = resId
        val result0: Int = 31 * result + weight.value
        val result1: Int = 31 * result0 + style
        val result2: Int = 31 * result1 + loadingStrategy
        // variation contributes through the hash of its values, while toString leaves variation
        // out entirely.
        val result3: Int = 31 * result2 + variation.values.hashCode()
        return result3
    }

    override fun toString(): String {
        val strStyle: String = FontStyleSpan.describe(style)
        val strLoadingStrategy: String = LoadingStrategies.describe(loadingStrategy)
        return "ResourceFont(resId=$resId, weight=$weight, style=${strStyle}, loadingStrategy=${strLoadingStrategy})"
    }
}
