/*
 * Configures notification channel groups and channels in the WonderPush SDK and keeps the user's
 * custom properties pushed to it. initialize launches one coroutine on the injected scope that
 * runs three stages in order. First, a one-time check whether existing channels use sound paths
 * ending in digits, reported as a non-fatal error and recorded in a nullable flag. Second, it
 * builds groups and channels from the ChannelGroups and ChannelSounds entries and registers them.
 * Third, it collects the user state flow, pushing properties on each emission. The coroutine stays
 * suspended in that collection while the flow remains active.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.net.Uri
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.wonderpush.sdk.WonderPush
import com.wonderpush.sdk.WonderPushChannel
import com.wonderpush.sdk.WonderPushChannelGroup
import com.wonderpush.sdk.WonderPushUserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppInitializer2 as AppInitializer
import unnamed.ErrorHandler as NonFatalLogger

/**
 * Initialize some key push config elements on the WonderPush SDK.
 *
 * - Define channel groups and channels
 * - Set default channel id
 * - Push the user's custom properties
 */
internal class WonderPushConfigInitializer(
    private val userRepository: GetNotificationWonderPushConfig,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: AnalyticsTracker,
    private val nonFatalLogger: NonFatalLogger,
    preferences: PreferencesStore,
) : AppInitializer {

    /**
     * Read and written through the delegate returned by preferences.getEditor(). Null means the
     * legacy-sound check has not yet been recorded, and true or false means it has.
     */
    private var wasNotificationChannelsLayoutSent: Boolean?
        by preferences.getEditor()

    override fun initialize(context: Application) {
        coroutineScope.launch {
            // No migration needed if already set
            if (wasNotificationChannelsLayoutSent == null) {
                // Matches any text ending in one or more digits. For example, a path ending in
                // "/12" matches, but one ending in "/alert" does not.
                val legacySound = ".*[0-9]+$".toRegex()
                val notificationSettings = NotificationSettings(context)
                // Pairs each channel id with its current sound path. The path is null when the
                // channel or its sound is absent, and orEmpty turns that into "", which never
                // matches. The stored flag is true if any path matches.
                wasNotificationChannelsLayoutSent = ChannelSounds.entries
                    .map { channel ->
                        channel.id to notificationSettings
                            .getNotificationChannel(channel.id)
                            ?.sound
                            ?.path
                    }
                    .let { soundPerChannel ->
                        if (soundPerChannel.any { legacySound.containsMatchIn(it.second.orEmpty()) }) {
                            // The additional message lists every channel id, not only the ones
                            // whose sound matched.
                            nonFatalLogger.onError(
                                FcNonFatalException(
                                    error = ErrorCode.LegacySoundsDetected,
                                    additionalMessage = soundPerChannel.joinToString { it.first },
                                ),
                                false,
                            )
                            true
                        } else {
                            false
                        }
                    }
            }

            // Create Channel Groups
            val channelGroups = ChannelGroups.entries.map { group ->
                WonderPushChannelGroup(group.id).setName(context.getString(group.name))
            }
            // Create Notification Channels
            val channels = ChannelSounds.entries.map { channel ->
                val soundUri =
                    Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(context.packageName)
                        .path("raw/${context.resources.getResourceEntryName(channel.sound)}")
                        .build()

                WonderPushChannel(channel.id, channel.group?.id)
                    .setName(context.getString(channel.name))
                    .setImportance(NotificationManager.IMPORTANCE_MAX)
                    .setSound(true)
                    .setSoundUri(soundUri)
            }

            // Groups are registered before the channels that reference their ids.
            channelGroups.forEach(WonderPushUserPreferences::putChannelGroup)
            channels.forEach(WonderPushUserPreferences::putChannel)
            WonderPushUserPreferences.setDefaultChannelId("channel_default")

            // collectLatest cancels the handling of an older value when a newer one arrives.
            // Because this block does not suspend, each emission's properties are pushed in turn.
            userRepository.state.collectLatest {
                val customProperties = JSONObject(it.customProperties)
                WonderPush.putProperties(customProperties)
            }
        }
    }
}
