package unnamed

/**
 * Separate light and dark HTML share a single baseUrl.
 */
data class BettingBannerData(
  val height: Float,
  val lightThemeHtml: String,
  val darkThemeHtml: String,
  val baseUrl: String,
)
