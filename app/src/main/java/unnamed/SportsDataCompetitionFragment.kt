/*
 * Apollo GraphQL fragment data for a competition: id, name, optional area, and large and medium
 * image URLs.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class SportsDataCompetitionFragment(val id: String, val name: String, val area: Area?, val largeImage: LargeImage, val mediumImage: MediumImage) :
  Fragment.Data {
  data class Area(val id: String)
  data class LargeImage(val url: String)
  data class MediumImage(val url: String)
}
