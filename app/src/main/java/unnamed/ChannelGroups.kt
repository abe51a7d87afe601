package unnamed

import androidx.annotation.StringRes
import com.nornera.android.R

/**
 * The notification channel groups WonderPushConfigInitializer sets up (it
 * reads each group's name as a string resource, so this is no enum: an enum's name is its own).
 */
class ChannelGroups private constructor(val id: String, @StringRes val name: Int) {
    companion object {
        val Matches = ChannelGroups("group_matches", R.string.notification_group_matches)
        val News = ChannelGroups("group_news", R.string.notification_group_news)
        val entries = listOf(Matches, News)
    }
}
