// Stand-in for the WonderPush SDK's WonderPushUserPreferences (com.wonderpush.sdk, not served here):
// the channel groups and channels the app puts are created as Android notification channel groups
// and channels through the NotificationManager of the running application (Android 8+), as the SDK
// does; the default channel id is kept in memory.
package com.wonderpush.sdk;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;

public class WonderPushUserPreferences {
    private static volatile String defaultChannelId;

    public static String getDefaultChannelId() {
        return defaultChannelId;
    }

    public static void setDefaultChannelId(String id) {
        defaultChannelId = id;
    }

    public static void putChannelGroup(WonderPushChannelGroup group) {
        NotificationManager manager = notificationManager();
        if (manager == null) return;
        manager.createNotificationChannelGroup(new NotificationChannelGroup(group.getId(), group.getName()));
    }

    public static void putChannel(WonderPushChannel channel) {
        NotificationManager manager = notificationManager();
        if (manager == null) return;
        int importance = channel.getImportance() != null ? channel.getImportance() : NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel androidChannel = new NotificationChannel(channel.getId(), channel.getName(), importance);
        androidChannel.setGroup(channel.getGroupId());
        if (Boolean.FALSE.equals(channel.getSound())) {
            androidChannel.setSound(null, null);
        } else if (channel.getSoundUri() != null) {
            androidChannel.setSound(channel.getSoundUri(), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        manager.createNotificationChannel(androidChannel);
    }

    private static NotificationManager notificationManager() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        Context context = WonderPush.getApplicationContext();
        return context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
