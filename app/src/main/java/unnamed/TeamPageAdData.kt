/*
 * Holds an ad page and a bottom banner and returns each one through an accessor.
 */
package unnamed

data class TeamPageAdData(
  val adPage: AdConfig2.AdPage,
  val bottomBanner: AdType2.BottomBanner
) {
  fun layout(): AdConfig2 = adPage

  fun styleBuilder(): AdType2.BottomBanner = bottomBanner
}
