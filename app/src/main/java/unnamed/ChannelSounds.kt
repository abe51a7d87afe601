package unnamed

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.nornera.android.R

/**
 * The notification channels WonderPushConfigInitializer sets up, each with its sound (written from
 * that caller; "channel_default" is the default channel it names).
 */
class ChannelSounds private constructor(val id: String, @RawRes val sound: Int, @StringRes val name: Int, val group: ChannelGroups?) {
    companion object {
        val entries = listOf(
            ChannelSounds("channel_default", R.raw.notification_default, R.string.notification_channel_default, null),
            ChannelSounds("channel_goals", R.raw.notification_goal, R.string.notification_channel_goals, ChannelGroups.Matches),
            ChannelSounds("channel_news", R.raw.notification_default, R.string.notification_channel_news, ChannelGroups.News),
        )
    }
}
