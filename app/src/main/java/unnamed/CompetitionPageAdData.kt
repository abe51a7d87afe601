/*
 * Pairs a competition page's ad configuration with its bottom banner as one immutable value.
 */
package unnamed

data class CompetitionPageAdData(
    val adPage: AdConfig2.Competition,
    val bottomBanner: BottomBanner
)
