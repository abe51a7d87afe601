package unnamed

/**
 * Only area may be null; both image sizes are always present.
 */
data class SportsDataCompetitionFragment(val id: String, val name: String, val area: Area?, val largeImage: LargeImage, val mediumImage: MediumImage) :
  ImageFragment {
  data class Area(val id: String)
  data class LargeImage(val url: String)
  data class MediumImage(val url: String)
}
