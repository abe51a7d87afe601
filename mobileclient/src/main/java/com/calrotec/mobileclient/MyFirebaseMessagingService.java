/*
 * Turns each incoming Firebase message into a system notification. generateNotification takes the
 * title and body from the notification payload and asks AppPush for a launch intent built from the
 * data map; no intent means no notification. sendNotification then adds the sound and vibration
 * chosen in preferences for the push type and posts the notification. getNotificationSounds lists
 * the device's notification tones as URI strings.
 */
package com.calrotec.mobileclient;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public enum NotificationType {NONE, LIVE, BREAKING_NEWS}


    @Override
    public void onMessageReceived(RemoteMessage message) {
        generateNotification(message);
    }


    private void generateNotification(RemoteMessage message) {

        // These stay empty when the message carries only data.
        String title = "";
        String messageBody = "";

        RemoteMessage.Notification notification = message.getNotification();
        String from = message.getFrom();

        if (notification != null) title = notification.getTitle();
        if (notification != null) messageBody = notification.getBody();
        Map<String, String> customData = message.getData();

        // Launch Intent pushovky dle dat
        Intent resultLaunchIntent = AppPush.getInstance().getPushIntent(customData);
        // A null intent drops the message without a notification.
        if (resultLaunchIntent != null) {
            // CLEAR_TOP reuses an open instance of the target activity by clearing the activities
            // above it.
            resultLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            sendNotification(resultLaunchIntent, messageBody, title, customData);
        }

        return;
    }


    private void sendNotification(Intent resultLaunchIntent, String messageBody, String title, Map<String, String> customData) {

        // Request code 0 with FLAG_ONE_SHOT, so the pending intent can be fired only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, resultLaunchIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this);
        notiBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notiBuilder.setContentTitle(title).setContentText(messageBody).setAutoCancel(true).setContentIntent(contentIntent);


        try {
            // Nastavení zvuku / vibrate
            Context context = AppData.getContext();
            AppPush.PushType pushType = AppPush.getInstance().getPushType(customData);
            String notificationSoundKey;
            String notificationVibrateKey;

            // Same key choice as the data receiver: LIVE uses the tor-alarm keys, and other types
            // the breaking-news keys.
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
            String notificationSound = pm.getString(notificationSoundKey, defaultSoundUri.toString());
            boolean notificationVibrate = pm.getBoolean(notificationVibrateKey, false);

            notiBuilder.setSound(Uri.parse(notificationSound));
            if (notificationVibrate) {
                // The pattern starts with a 300 ms pause, then alternates 300 ms on and off,
                // giving three pulses.
                notiBuilder.setVibrate(new long[]{300, 300, 300, 300, 300, 300});
            }

            AppData.logPush(" RINGTONE : " + notificationSound);

        } catch (Exception e) {
            // sound and vibration has default value
            AppData.logPush(" PUSH SERVICE : " + e.getMessage());
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0, so each new notification replaces the one still showing.
        notificationManager.notify(0, notiBuilder.build());
    }


    /**
     * Each entry is the tone's URI column with its id appended after a slash.
     */
    public ArrayList<String> getNotificationSounds() {
        ArrayList<String> samples = new ArrayList<>();
        String id;

        RingtoneManager ringtone = new RingtoneManager(this);
        ringtone.setType(RingtoneManager.TYPE_NOTIFICATION);

        Cursor c = ringtone.getCursor();
        while (c.moveToNext()) {
            id = c.getString(RingtoneManager.ID_COLUMN_INDEX);
            samples.add(c.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + id);
        }

        return samples;
    }

}
