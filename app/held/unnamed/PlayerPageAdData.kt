package unnamed

/**
 * Narrows adPage to the player page config, paired with its bottom banner.
 */
data class PlayerPageAdData(
    override val adPage: AdConfig2.Player,
    override val bottomBanner: BottomBanner
) : ViewSpecProvider
