// Stand-in for the WonderPush SDK's WonderPushChannelGroup (com.wonderpush.sdk, not served here):
// a notification channel group as the app describes it to WonderPushUserPreferences.
package com.wonderpush.sdk;

public class WonderPushChannelGroup {
    private final String id;
    private CharSequence name;

    public WonderPushChannelGroup(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public WonderPushChannelGroup setName(CharSequence name) {
        this.name = name;
        return this;
    }
}
