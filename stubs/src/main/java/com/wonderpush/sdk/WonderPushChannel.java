// Stand-in for the WonderPush SDK's WonderPushChannel (com.wonderpush.sdk, not served here):
// a notification channel as the app describes it to WonderPushUserPreferences (only the setters
// the app calls).
package com.wonderpush.sdk;

import android.net.Uri;

public class WonderPushChannel {
    private final String id;
    private final String groupId;
    private CharSequence name;
    private Integer importance;
    private Boolean sound;
    private Uri soundUri;

    public WonderPushChannel(String id, String groupId) {
        this.id = id;
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public CharSequence getName() {
        return name;
    }

    public WonderPushChannel setName(CharSequence name) {
        this.name = name;
        return this;
    }

    public Integer getImportance() {
        return importance;
    }

    public WonderPushChannel setImportance(Integer importance) {
        this.importance = importance;
        return this;
    }

    public Boolean getSound() {
        return sound;
    }

    public WonderPushChannel setSound(Boolean sound) {
        this.sound = sound;
        return this;
    }

    public Uri getSoundUri() {
        return soundUri;
    }

    public WonderPushChannel setSoundUri(Uri soundUri) {
        this.soundUri = soundUri;
        return this;
    }
}
