/*
 * Pairs an optional headline with an immutable list of match cards.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

data class MostReadWidgetData(
    val headline: String?,
    val cards: ImmutableList<MatchCardData>
)
