/*
 * Holds a player's id, name and image URL as a GraphQL fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class SportsDataPlayerFragment(
    val id: String,
    val name: String,
    val image: Image
) : Fragment.Data {

    data class Image(
        val url: String
    )
}
