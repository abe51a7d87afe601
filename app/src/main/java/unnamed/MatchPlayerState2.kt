package unnamed

/**
 * The developer options under the name DefaultAdViewFactory takes them by (AppDeveloperOptions is bound as
 * MatchPlayerState); the held MatchPlayerState.kt is another version (player members, ManagedMap).
 */
typealias MatchPlayerState = DeveloperOptions

/** DefaultAdViewFactory's name for "use production ad units" (off: Google's test ad unit). */
val DeveloperOptions.isVisible: Boolean get() = isProductionAdUnitsEnabled()

/** The options' other names (the property references ShowLastRefreshInfoProperty, ProductionAdsEnvironmentProperty). */
var DeveloperOptions.shouldShowLastRefreshInfo: Boolean
    get() = getProgress()
    set(value) = setShowLastRefreshInfo(value)
var DeveloperOptions.shouldUseProductionEnvironmentForAds: Boolean
    get() = getMessage()
    set(value) = setProductionEnvironmentForAds(value)
