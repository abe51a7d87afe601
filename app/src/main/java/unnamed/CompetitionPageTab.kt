package unnamed

import kotlinx.collections.immutable.ImmutableList

/** One tab of the competition page: its [type] and the rows it shows. */
data class CompetitionPageTab(val type: MatchListGroupType, val content: ImmutableList<PageItem>)
