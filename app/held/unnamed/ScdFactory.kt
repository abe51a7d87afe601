/*
 * Builds ResourceFont values from a resource ID and weight, filling two remaining integer slots
 * with 0; the default variant passes a no-argument FontVariationSettings().
 */
package unnamed

object ScdFactory {
    
    fun createScd(
        resId: Int,
        weight: FontWeightSpan,
        variation: FontVariationSettings
    ): ResourceFont {
        return ResourceFont(
            resId,
            weight,
            0,
            variation,
            0
        )
    }
    
    fun createScdDefault(
        resId: Int,
        weight: FontWeightSpan
    ): ResourceFont {
        return createScd(
            resId = resId,
            weight = weight,
            variation = FontVariationSettings()
        )
    }
}
