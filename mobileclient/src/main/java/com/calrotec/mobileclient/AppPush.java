/*
 * Manages push-notification topic subscriptions with Firebase Cloud Messaging and turns incoming
 * push payloads into activity intents. Subscription requests go through subscribeToTopic. It calls
 * the server at once when an instance token exists, and otherwise queues the request in
 * topicsToUpdate until tokenUpdated replays it. Match subscriptions are mirrored in private shared
 * preferences as one comma-separated string of topic and expiration pairs, which the local helpers
 * parse, add to and rewrite. The breaking-news and Tor-alarm switches are booleans in the default
 * preferences, and the pending queue lives on the shared singleton, so every caller sees the same
 * queue.
 */
package com.calrotec.mobileclient;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppPush {
    /**
     * Single shared instance, created lazily by getInstance; the pending topic queue lives on it.
     */
    private static AppPush instance = null;

    /**
     * Push categories read from the payload's "type" field; NONE stands for a missing or empty
     * field and has no case in getPushIntent, so it yields no intent.
     */
    public enum PushType {NONE, HOME, ARTICLE, VIDEO, DIASHOW, LIVE, LIVE_GAME, LIVE_LEAGUE};

    /**
     * Subscription changes requested while no instance token was available, held only in memory
     * with at most one entry per topic, replayed and emptied by updateRegistrationTopics.
     */
    ArrayList <AppPushTopic> topicsToUpdate = new ArrayList<>();

    protected AppPush(){
        // Asks Firebase for the instance token when the singleton is first built; the returned
        // value is not kept, and subscribeToTopic reads the token again on each call.
        FirebaseInstanceId.getInstance().getToken();
    }

    public static AppPush getInstance() {
        // Created on the first call; every later call returns the same object and therefore the
        // same pending queue.
        if (instance == null) {
            instance = new AppPush();
        }
        return instance;
    }

    // Modifies localstorage and changes server subscription
    public void subscribeBreakingNews(boolean subscribe){
        Context context = AppData.getContext();

        // The flag goes to the default preferences, where resetSubscriptionToLocalTopics reads it
        // back after a token change.
        SharedPreferences.Editor storage = PreferenceManager.getDefaultSharedPreferences(context).edit();
        storage.putBoolean(context.getString(R.string.storage_breaking_news),subscribe);
        // commit writes synchronously, so the flag is stored before the topic request below is
        // made.
        storage.commit();

        // Expiration -1 keeps the breaking-news topic out of the match string; its state lives
        // only in the boolean stored above.
        subscribeToTopic(context.getString(R.string.breaking_news_topic), subscribe, -1);
    }

    /**
     * Stores the Tor-alarm switch only and makes no server call; toogleMatchSubscribed checks this
     * flag before registering any match, and resetSubscriptionToLocalTopics re-subscribes stored
     * matches only while it is true.
     */
    public void subscribesTorAlarm(boolean subscribe){
        Context context = AppData.getContext();

        SharedPreferences.Editor storage = PreferenceManager.getDefaultSharedPreferences(context).edit();
        storage.putBoolean(context.getString(R.string.storage_tor_alarm),subscribe);
        storage.commit();
    }

    // call this when a new APP token is created
    public void tokenUpdated(boolean hasChanged){
        // A false argument does nothing. On a new token the locally stored state is sent first,
        // and the requests queued while no token existed are sent after it.
        if (hasChanged){
            resetSubscriptionToLocalTopics();
            updateRegistrationTopics();
        }
    }

    // register to a topic with the server; localstorage is only updated for expirationDate >= 0
    public void subscribeWithServer(String topic, boolean register, long expirationDate){
        // Subscribe to topics
        if (register){
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
        else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }

        // Any value of 0 or more mirrors the change in the match string, and negative values skip
        // local storage; toogleMatchSubscribed passes 0 and breaking news passes -1.
        if (expirationDate>=0) {
            updateLocalPushStorage(topic, register, expirationDate);
        }

    }

    /**
     * Unsubscribes every match topic in the stored string without the token check of
     * subscribeToTopic. Passing expiration 1 makes subscribeWithServer also delete each topic from
     * local storage, so the string is emptied pair by pair while the loop walks the array split
     * beforehand.
     */
    public void unsubscribeToAllTorAlarmTopics(){
        Context context = AppData.getContext();
        SharedPreferences storedValues = context.getSharedPreferences(context.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        String storedSubscriptions = storedValues.getString(context.getString(R.string.storage_user_subscribed_matches), "");
        if ((storedSubscriptions != null) && (!storedSubscriptions.isEmpty())){
            String [] elements = storedSubscriptions.split(",");
            // A string with an odd number of fields is not read as pairs, and nothing is
            // unsubscribed; for example "m1,0,m2" splits into three fields.
            boolean hasEvenElements = elements.length % 2 == 0;
            if ((elements.length > 0) && (hasEvenElements)) {
                for (int k = 0; k < elements.length; k += 2) {
                    String topic = elements[k];
                    subscribeWithServer(topic, false, 1);
                }
            }
        }
    }


    // registers to a topic now, or stores the registration until a token is available
    public void subscribeToTopic(String topic, boolean subscribe, long expirationDate){
        // Check for TOKEN
        String token = FirebaseInstanceId.getInstance().getToken();

        // Token still not available -> store topic to be done later
        if ((token == null) || (token.isEmpty())){
            // Without a token the request waits in topicsToUpdate, and local storage stays
            // unchanged until the request is replayed.
            storeTopicRegistration(topic, subscribe, expirationDate);
        }
        //Token available. Do registration
        else {
            subscribeWithServer(topic, subscribe, expirationDate);
        }
    }


    /**
     * Re-sends the locally stored state to Firebase. Breaking news follows its saved flag in
     * either direction, while stored match topics are only re-subscribed, and only when the
     * Tor-alarm flag is on; with the flag off no match topic is sent.
     */
    public void resetSubscriptionToLocalTopics(){
        Context context = SpoxApplication.getAppContext();
        SharedPreferences storedValues = context.getSharedPreferences(context.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        SharedPreferences storedParams = PreferenceManager.getDefaultSharedPreferences(context);
        String storedSubscriptions = storedValues.getString(context.getString(R.string.storage_user_subscribed_matches),"");
        // An empty string splits into one empty field, which the length check below skips;
        // "m1,0,m2,0" splits into four fields, read as two topic and expiration pairs.
        String [] elements = storedSubscriptions.split(",");

        String breakingNews = context.getString(R.string.storage_breaking_news);
        String torAlarm = context.getString(R.string.storage_tor_alarm);

        // Breaking news
        boolean registerBreakingNews = storedParams.getBoolean(breakingNews,false);
        subscribeWithServer(context.getString(R.string.breaking_news_topic), registerBreakingNews, -1);

        // Tor Alarm
        boolean registerTorAlarm = storedParams.getBoolean(torAlarm,false) ;
        if (registerTorAlarm && (elements.length>1)) {
            for (int k = 0; k < elements.length; k = k+2) {
                String topic = elements[k];
                // For a parsed value of 0 or more, subscribeWithServer reaches
                // addLocalMatchSubscription, which finds the topic already stored and writes
                // nothing.
                int expirationDate = Integer.parseInt(elements[k+1]);
                subscribeWithServer(topic, registerTorAlarm, expirationDate);
            }
        }
    }

    // update server registration for the topics stored while there was no valid app token
    public void updateRegistrationTopics(){
        // subscribe to topics not yet subscribed
        for (int k = 0; k < topicsToUpdate.size(); k++){
            // Each queued entry goes straight to subscribeWithServer with no token check;
            // tokenUpdated calls this only after a new token arrives.
            subscribeWithServer(topicsToUpdate.get(k).topic, topicsToUpdate.get(k).register, topicsToUpdate.get(k).expirationDate);
        }
        // Emptied after the replay so a later token change does not resend the same requests.
        topicsToUpdate.clear();
    }

    /**
     * For a topic already queued only the register flag is replaced and the first expiration is
     * kept; queueing m1 on and then m1 off leaves one entry with register false.
     */
    public void storeTopicRegistration(String topic, boolean register, long expirationDate){
        // check if topic has been already added to list
        for (int k=0; k < topicsToUpdate.size(); k ++){
            if (topicsToUpdate.get(k).topic.equals(topic)) {
                topicsToUpdate.get(k).register = register;
                return;
            }
        }

        AppPushTopic newTopic = new AppPushTopic(topic, register,expirationDate);
        topicsToUpdate.add(newTopic);
    }


    /**
     * Asks the user to turn on the Tor alarm. Yes stores the flag and calls toogleMatchSubscribed
     * again, which now sees the alarm active and flips the match; No stores the flag as off and
     * closes the dialog. The dialog is not cancelable, and any exception while building or showing
     * it is swallowed.
     */
    public void createTorAlarmSubscriptionAlert(final String topicId, final View view){
        final Context context = view.getContext();
        final String message = context.getString(R.string.alert_to_activate_tor_alarm);
        final String doneString = context.getString(R.string.alert_to_activate_tor_alarm_yes);
        final String cancelString = context.getString(R.string.alert_to_activate_tor_alarm_no);


        if(context == null)
            return;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(doneString, new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            subscribesTorAlarm(true);
                            toogleMatchSubscribed(topicId, view);
                        }
                    })
                    .setNegativeButton(cancelString, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            subscribesTorAlarm(false);
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        catch (final Exception exception) {
            return;
        }
    }

    /**
     * Flips the stored subscription of one match and returns the state to display. With the Tor
     * alarm off it shows the activation dialog and returns the unchanged state; otherwise it
     * requests the opposite state with expiration 0 and, when the view is an ImageView, swaps the
     * alarm icon.
     */
    public boolean toogleMatchSubscribed(String topicId, View view){
        Context context = AppData.getContext();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isTorAlarmActive = prefs.getBoolean(context.getString(R.string.storage_tor_alarm),false);

        // Retrieve local storage
        boolean oldStatus = isLocalMatchSubscribed(topicId);

        // Tor alarm is not activated. Set status as it was before and ask to activate
        if (!isTorAlarmActive) {
            createTorAlarmSubscriptionAlert(topicId, view);
            return oldStatus;
        }
        // Else, do the match registration
        boolean newStatus = !oldStatus;

        // Expiration 0 writes the change to the match string once it is sent to the server;
        // without a token it only enters the queue, so isLocalMatchSubscribed keeps reporting the
        // old state until the replay.
        subscribeToTopic(topicId, newStatus, 0);

        if ((view != null) && (view instanceof ImageView)){
            ((ImageView)view).setImageResource(newStatus? R.drawable.ic_alarm: R.drawable.ic_alarm_inactive);
        }
        return newStatus;
    }

    /**
     * True when topicId sits at an even position, the topic slot of a pair; expiration slots are
     * never compared, so "m1,0" matches m1 but not 0.
     */
    public boolean isLocalMatchSubscribed(String topicId){
        Context context = AppData.getContext();
        // Retrieve local storage information and see if description is contained
        SharedPreferences storedValues = context.getSharedPreferences(context.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);
        String storedSubscriptions = storedValues.getString(context.getString(R.string.storage_user_subscribed_matches),"");
        if ((storedSubscriptions != null) && (!storedSubscriptions.isEmpty())){
            String [] elements = storedSubscriptions.split(",");
            boolean hasEvenElements = elements.length % 2 == 0;

            if ((elements.length > 0) && (hasEvenElements)) {
                for (int k = 0; k < elements.length; k += 2) {
                    String storedTopic = elements[k];
                    if (storedTopic.equals(topicId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Appends topic and expiration as a new pair, and a topic already stored keeps its old
     * expiration. From empty storage, m1 with 0 gives "m1,0", and m2 then gives "m1,0,m2,0".
     */
    public void addLocalMatchSubscription(String topicId, long expirationDate){
        // If exists, don't add it
        if (isLocalMatchSubscribed(topicId)){
            return;
        }

        Context context = AppData.getContext();
        SharedPreferences storedValues = context.getSharedPreferences(context.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);

        SharedPreferences.Editor storage = storedValues.edit();

        String storedMatches = storedValues.getString(context.getString(R.string.storage_user_subscribed_matches),"");

        // if storage was not empty, add
        String newStorage = storedMatches + (storedMatches.isEmpty()? "" : ",") + topicId + "," + expirationDate;

        // commit new storage
        storage.putString(context.getString(R.string.storage_user_subscribed_matches), newStorage);
        storage.commit();
    }

    /**
     * Rebuilds the string from every pair whose topic differs from topicId; removing m1 from
     * "m1,0,m2,0" leaves "m2,0", and removing the last pair stores an empty string.
     */
    public void deleteLocalMatchSubscription(String topicId){
        // If not exists, don't delete it
        if (!isLocalMatchSubscribed(topicId)){
            return;
        }

        Context context = AppData.getContext();
        SharedPreferences storedValues = context.getSharedPreferences(context.getString(R.string.storage_user_parameters), Context.MODE_PRIVATE);

        SharedPreferences.Editor storage = storedValues.edit();

        List<String> subszribedElements = new ArrayList<>();

        String newStorage = "";
        String storedMatches = storedValues.getString(context.getString(R.string.storage_user_subscribed_matches),"");
        if ((storedMatches != null) && (!storedMatches.isEmpty())){
            String [] elements = storedMatches.split(",");
            boolean hasEvenElements = elements.length % 2 == 0;
            if ((elements.length > 0) && (hasEvenElements)) {
                for (int k = 0; k < elements.length; k += 2) {
                    String topic = elements[k];
                    // if topic is not same as topicID, keep it
                    if (!topic.equals(topicId)) {
                        subszribedElements.add(elements[k]);
                        subszribedElements.add(elements[k + 1]);
                    }
                }
            }
            newStorage = TextUtils.join(",", subszribedElements);
        }
        storage.putString(context.getString(R.string.storage_user_subscribed_matches), newStorage);
        storage.commit();
    }

    /**
     * Mirrors a server change in the match string: register adds the pair, and otherwise the pair
     * is removed.
     */
    public void updateLocalPushStorage (String topicId, boolean register, long expirationDate){
        if (register){
            addLocalMatchSubscription(topicId, expirationDate);
        }
        else {
            deleteLocalMatchSubscription(topicId);
        }
    }

    /**
     * The type is matched in upper case. A value with no enum constant makes valueOf throw
     * IllegalArgumentException, which is not caught here. As in getPushIntent, hyphens are
     * turned into underscores.
     */
    public PushType getPushType (Map<String, String> data) {
        PushType pushType = PushType.NONE;

        // Null data gives NONE with no lookup, and a missing or empty type also maps to NONE.
        if (data != null) {
            String type = data.get("type");
            pushType = PushType.valueOf((type == null || type.isEmpty() ? "NONE" : type.toUpperCase().replace("-", "_")));
        }

        return pushType;
    }

    /**
     * Builds an intent for the activity named by the payload type, with a small JSON string in the
     * "intentData" extra. It returns null for null data, for NONE, when the needed id field is
     * missing or empty, and when valueOf throws on an unknown type, because the catch turns that
     * into null.
     */
    public Intent getPushIntent (Map<String, String> data) {
        Intent intent = null;

        if (data != null) {
            try {
                String type = data.get("type");
                PushType pushType = PushType.valueOf((type == null || type.isEmpty() ? "NONE" : type.toUpperCase().replace("-", "_")));
                String entryId = null;
                Class<?> activityType = null;
                String intentData = null;

                // Example: type "live-game" with id 42 becomes LIVE_GAME and opens Live with
                // {"id":"42"}, while type "live" reads its id from "matchid" instead.
                switch (pushType) {
                    case HOME:
                        activityType = ArticleList.class;
                        // HOME carries an empty but non-null string, so it still passes the check
                        // below.
                        intentData = "";
                        break;
                    case ARTICLE:
                        entryId = data.get("id");
                        if (entryId != null && !entryId.isEmpty()) {
                            activityType = Article.class;
                            intentData = "{\"etag\":\"" + entryId + "\"}";
                        }
                        break;
                    case VIDEO:
                        entryId = data.get("url");
                        if (entryId != null && !entryId.isEmpty()) {
                            activityType = Video.class;
                            intentData = "{\"url\":\"" + entryId + "\" }";
                        }
                        break;
                    case DIASHOW:
                        entryId = data.get("id");
                        if (entryId != null && !entryId.isEmpty()) {
                            activityType = Diashow.class;
                            intentData = "{\"diashowId\":\"" + entryId + "\"}";
                        }
                        break;
                    case LIVE:
                        entryId = data.get("matchid");
                        if (entryId != null && !entryId.isEmpty()) {
                            activityType = Live.class;
                            intentData = "{\"id\":\"" + entryId + "\"}";
                        }
                        break;
                    case LIVE_GAME:
                        entryId = data.get("id");
                        if (entryId != null && !entryId.isEmpty()) {
                            activityType = Live.class;
                            intentData = "{\"id\":\"" + entryId + "\"}";
                        }
                        break;
                    case LIVE_LEAGUE:
                        entryId = data.get("id");
                        if (entryId != null && !entryId.isEmpty()) {
                            activityType = LiveList.class;
                            intentData = "{\"leagueid\":\"" + entryId + "\"}";
                        }
                        break;
                }

                // Both are set only by a matched case whose id field is present and non-empty.
                if (activityType != null && intentData != null) {
                    intent = new Intent(AppData.getContext(), activityType);
                    intent.putExtra("intentData", intentData);
                }
            } catch (Exception e) {
                intent = null;
            }
        }

        return intent;
    }
}
