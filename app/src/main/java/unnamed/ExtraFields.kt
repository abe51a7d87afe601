package unnamed

import com.apollographql.apollo3.api.Fragment

/** The tagFragment (`fragment tagFragment on Tag { name display link { id pageType __typename } __typename }`). */
data class ExtraFields(
    val name: String,
    val display: String?,
    val link: Link?,
    val typeName: String,
) : Fragment.Data {
    data class Link(val id: String, val pageType: BettingTier, val typeName: String)
}
