/*
 * Models the most-read widget as an Apollo fragment result: an optional block with an optional
 * headline and cards, each pairing a thread id and __typename with a CardFragment.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class MostReadWidgetFragment(
    val mostRead: MostRead?
) : Fragment.Data {
    data class MostRead(
        val headline: String?,
        val cards: List<Card>
    )

    data class Card(
        val disqusThreadId: String,
        val __typename: String,
        val cardFragment: CardFragment
    )
}
