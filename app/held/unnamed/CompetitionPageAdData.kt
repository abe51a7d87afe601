package unnamed

/**
 * Narrows adPage to the competition config, paired with its bottom banner.
 */
data class CompetitionPageAdData(
    override val adPage: AdConfig2.Competition,
    override val bottomBanner: BottomBanner
) : ViewSpecProvider
