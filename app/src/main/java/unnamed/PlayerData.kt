package unnamed

import com.apollographql.apollo3.api.Fragment

/** GraphQL fragment sportsDataPlayerFragment on Player: id, name and the large image. */
data class PlayerData(val id: String, val name: String?, val image: Image?) : Fragment.Data {
    data class Image(val url: String)
}
