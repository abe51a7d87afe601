/*
 * Apollo fragment data holding a list of offers. Each offer nests a bookmaker with a logo and
 * name, a call-to-action with text and a link, a term and a title.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class OffersFragment(
    val offers: List<Offer>
): Fragment.Data {

    data class Offer(
        val bookmaker: Bookmaker,
        val cta: Cta,
        val term: String,
        val title: String
    )

    data class Bookmaker(
        val logo: Logo,
        val name: BookmakerName
    )

    data class Logo(
        val url: String
    )

    data class Cta(
        val text: String,
        val urlLink: UrlLink
    )

    data class UrlLink(
        val url: String,
        val __typename: String
    )
}
