/*
 * Picks the primary, secondary or tertiary text of an AdType by its variant. Secondary text is
 * always null for PageTypeGrid, and only primary text is non-null.
 */
package unnamed

object EventTextUtils {
    fun getPrimaryText(model: AdType): String {
        // There is no else branch, so a new AdType subtype must be handled here before this
        // compiles.
        return when (model) {
            is AdType.BottomBanner -> model.primaryText
            is AdType.PageTypeList -> model.primaryText
            is AdType.PageTypeGrid -> model.primaryText
        }
    }

    fun getSecondaryText(model: AdType): String? {
        return when (model) {
            is AdType.BottomBanner -> model.secondaryText
            is AdType.PageTypeList -> model.secondaryText
            else -> null
        }
    }

    fun getTertiaryText(model: AdType): String? {
        return when (model) {
            is AdType.BottomBanner -> model.tertiaryText
            is AdType.PageTypeList -> model.tertiaryText
            is AdType.PageTypeGrid -> model.tertiaryText
            else -> null
        }
    }
}
