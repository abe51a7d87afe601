package unnamed

import com.apollographql.apollo3.api.Fragment

/**
 * GraphQL fragment teamFragment on Team: the id, the display name, the code (short) name and the
 * large crest image; the served aliases displayName/codeName/largeImage read into name/shortName/logo.
 */
data class TeamFragment(
    val id: String,
    val name: String?,
    val shortName: String?,
    val logo: Logo,
) : Fragment.Data {
    data class Logo(val url: String)
}
