/*
 * Pairs a player page's ad configuration with its bottom banner as one immutable value.
 */
package unnamed

data class PlayerPageAdData(
    val adPage: AdConfig2.Player,
    val bottomBanner: BottomBanner
)
