package unnamed

import com.nornera.mobile.android.feature.editorial.ui.R

sealed class FilterOption : WithTabName {
  data class All(
    override val id: String,
    override val name: TabName,
  ) : FilterOption() {
    /**
     * The default All tab uses the fixed id "All" and the generic all string.
     */
    constructor() : this("All", TabName.Resource(R.string.generic_all))
  }

  data class FollowedItem(
    val myFeedPage: LoadNextPageParams,
    override val id: String,
    override val name: TabName,
  ) : FilterOption()
}
