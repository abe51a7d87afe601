// Stand-in for the Smaato SOMA SDK (com.smaato.soma, not served here).
// Only the members the app calls; no banner is fetched: every load answers NO_AD_AVAILABLE.
package com.smaato.soma;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends BaseView {
    private final List<AdListenerInterface> listeners = new ArrayList<>();
    private final UserSettings userSettings = new UserSettings();
    private AdSettings adSettings = new AdSettings();

    public BannerView(Context context) {
        super(context);
    }

    public UserSettings getUserSettings() { return userSettings; }

    public AdSettings getAdSettings() { return adSettings; }

    public void setAdSettings(AdSettings adSettings) { this.adSettings = adSettings; }

    public void addAdListener(AdListenerInterface listener) { listeners.add(listener); }

    public boolean removeAdListener(AdListenerInterface listener) { return listeners.remove(listener); }

    /**
     * Drops the listener instead of keeping it as the SOMA SDK does.
     */
    public void setBannerStateListener(BannerStateListener listener) { }

    /**
     * Fetches nothing: each added listener hears NO_AD_AVAILABLE synchronously, before this
     * returns.
     */
    public void asyncLoadNewBanner() {
        ReceivedBannerInterface noAd = new ReceivedBannerInterface() {
            @Override
            public ErrorCode getErrorCode() { return ErrorCode.NO_AD_AVAILABLE; }
        };
        for (AdListenerInterface listener : listeners) {
            listener.onReceiveAd(new AdDownloaderInterface() { }, noAd);
        }
    }

    public void destroy() { listeners.clear(); }
}
