/*
 * Filter tabs for a feed page: one option covers all feeds, and there is one option per followed
 * team. Each option supplies the tab name, the id and the feed its page shows.
 */
package unnamed

import com.nornera.mobile.android.feature.editorial.ui.R

sealed class FilterOption : Tab2 {
  /** The feed this filter's page shows. */
  abstract val feed: FeedRequest

  data class AllOption(
    override val name: ItemName,
    override val id: String,
  ) : FilterOption() {
    /**
     * Always uses the localized generic "All" label with the fixed id "All".
     */
    constructor(order: Int = 0) : this(ItemName.Resource(R.string.generic_all), "All")

    override val feed: FeedRequest get() = FeedRequest.AllFeeds
  }

  data class FollowedTeamOption(
    val feedFilter: FeedRequest.Team,
    val teamId: String,
    val teamName: ItemName,
  ) : FilterOption() {
    /**
     * The id, name and feed are taken straight from the team fields given at construction.
     */
    override val id: String get() = teamId
    override val name: ItemName get() = teamName
    override val feed: FeedRequest get() = feedFilter
  }
}
