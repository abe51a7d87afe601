/*
 * Plays the sound and vibration chosen in preferences for an incoming push broadcast. onReceive
 * copies the context and extras into finals and runs the work on AsyncTask's shared executor.
 * playPushSoundAndVibrate maps the type extra to a push type, picks the matching preference keys
 * and plays what they select. It is public and static, so other code can apply the same settings.
 */
package com.calrotec.mobileclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.content.WakefulBroadcastReceiver;

public class MyFirebaseDataReceiver extends WakefulBroadcastReceiver {

    private final String TAG = "xxxPUSHxxx";


    @Override
    public void onReceive(Context myContext, Intent intent) {
        // Per broadcast, so a later push doesn't change what this one's runnable reads.
        final Context context = myContext;
        final Bundle bundle = intent.getExtras();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                AppPush.PushType pushType = AppPush.PushType.NONE;
                try {
                    // Přehrání zvuku a vibrace pokud jsou nastaveny (přes preferences)
                    if (bundle != null) {
                        String extasType = (String) bundle.get("type");
                        // A missing or empty type becomes NONE, which uses the breaking-news
                        // settings.
                        if (extasType == null || extasType.isEmpty()) extasType = "NONE";
                        playPushSoundAndVibrate(context, extasType);
                    }
                } catch (Exception e) {
                    String dummy = e.getMessage();
                }
            }
        });
    }


    /**
     * The type name is upper-cased and its hyphens turned into underscores before valueOf, so live
     * becomes LIVE; an unknown name throws, and the catch then plays nothing.
     */
    public static void playPushSoundAndVibrate(Context context, String extasTypeRecivedString) {
        try {
            // Přehrání zvuku a vibrace pokud jsou nastaveny (přes preferences)
            AppPush.PushType pushType;

            if (extasTypeRecivedString == null || extasTypeRecivedString.isEmpty())
                extasTypeRecivedString = "NONE";
            extasTypeRecivedString = extasTypeRecivedString.toUpperCase();
            pushType = AppPush.PushType.valueOf(extasTypeRecivedString.replace("-", "_"));
            String notificationSoundKey;
            String notificationVibrateKey;

            // LIVE uses the tor-alarm keys, and every other type uses the breaking-news keys.
            switch (pushType) {
                case LIVE:
                    notificationSoundKey = "torAlarmNotificationSound";
                    notificationVibrateKey = "torAlarmNotificationVibrate";
                    break;
                default:
                    notificationSoundKey = "breakingNewsNotificationSound";
                    notificationVibrateKey = "breakingNewsNotificationVibrate";
                    break;
            }

            SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(context);
            // An unset sound preference falls back to the system default notification sound, and
            // vibration defaults to off.
            String notificationSound2 = pm.getString(notificationSoundKey, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
            boolean notificationVibrate = pm.getBoolean(notificationVibrateKey, false);
            // Vibrates once, for 500 ms.
            if (notificationVibrate) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
            }

            // An empty stored value means silence, so nothing is played.
            if (notificationSound2 != null && !notificationSound2.isEmpty()) {
                Uri mNotification = Uri.parse(notificationSound2);
                if (mNotification != null && !Uri.EMPTY.equals(mNotification)) {
                    RingtoneManager.getRingtone(context, mNotification).play();
                }
            }
        } catch (Exception e) {
            String noticeMessage = e.getMessage();
        }
    }


}
